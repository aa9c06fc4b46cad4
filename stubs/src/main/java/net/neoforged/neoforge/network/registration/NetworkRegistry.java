// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the registered payloads; encodes a payload with its codec and decodes and handles it on arrival.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.Unpooled;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
	private record Entry(StreamCodec<? super RegistryFriendlyByteBuf, ? extends CustomPacketPayload> codec, IPayloadHandler<? extends CustomPacketPayload> handler) {
	}

	private static final Map<ResourceLocation, Entry> PAYLOADS = new HashMap<>();

	static void register(CustomPacketPayload.Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ? extends CustomPacketPayload> codec, IPayloadHandler<?> handler) {
		if (PAYLOADS.put(type.id(), new Entry(codec, handler)) != null)
			throw new IllegalStateException("Payload " + type.id() + " registered twice");
	}

	public static boolean isRegistered(ResourceLocation id) {
		return PAYLOADS.containsKey(id);
	}

	public static java.util.Set<ResourceLocation> ids() {
		return PAYLOADS.keySet();
	}

	/** Encodes the payload into bytes, as it would travel on the wire. */
	@SuppressWarnings("unchecked")
	public static byte[] encode(CustomPacketPayload payload) {
		Entry entry = entry(payload.type().id());
		// Buffers here carry RegistryAccess.EMPTY, so any codec that needs registries gets none,
		// unlike the game, whose play buffers carry the connection's registries.
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
		((StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) entry.codec).encode(buf, payload);
		byte[] bytes = new byte[buf.unwrap().readableBytes()];
		buf.unwrap().readBytes(bytes);
		return bytes;
	}

	/** Decodes the bytes with the payload's codec and hands the result to its handler. */
	@SuppressWarnings("unchecked")
	public static void handle(ResourceLocation id, byte[] bytes, IPayloadContext context) {
		Entry entry = entry(id);
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(bytes), RegistryAccess.EMPTY);
		CustomPacketPayload payload = entry.codec.decode(buf);
		((IPayloadHandler<CustomPacketPayload>) entry.handler).handle(payload, context);
	}

	private static Entry entry(ResourceLocation id) {
		Entry entry = PAYLOADS.get(id);
		if (entry == null)
			throw new IllegalStateException("Unknown custom packet payload: " + id);
		return entry;
	}
}
