/*
 * Carries a settings change from a client screen to the server: a screen id, a button id, an
 * optional number and three ints. The codec writes the two strings, then a presence flag followed
 * by the double when there is one, then x, y and z, and decode reads them back in that same order.
 * On the server, handleData queues the work on the main thread and passes the fields to
 * ConfigPayloadDispatcher, which picks a handler by screen id.
 */
package net.mcreator.gts.network;

import net.mcreator.gts.GtsMod;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record BasicConfigPayload(String screenID, String buttonID, Double value, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<BasicConfigPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("gts", "gts_basic_config_payload"));

	public static final StreamCodec<RegistryFriendlyByteBuf, BasicConfigPayload> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, BasicConfigPayload value) -> encode(buffer, value),
			buffer -> decode(buffer));

	public Type<BasicConfigPayload> type() {
		return TYPE;
	}

	/**
	 * Clientbound packets are ignored, and if the queued dispatch throws, the sender's connection
	 * is closed with the exception message as the reason.
	 */
	public static void handleData(final BasicConfigPayload message, final IPayloadContext context) {
		GtsMod.LOGGER.debug("BasicConfigPayload::handleData called");

		// handle server-bound packets
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> {
				ConfigPayloadDispatcher.dispatch(message.screenID, context.player(), message.buttonID, message.value, message.x, message.y, message.z);
			}).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Runs during common setup to register the payload type, its codec and handleData together.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		GtsMod.addNetworkMessage(TYPE, STREAM_CODEC, BasicConfigPayload::handleData);
	}

	private static BasicConfigPayload decode(RegistryFriendlyByteBuf buffer) {
		String screenID = buffer.readUtf();
		String buttonID = buffer.readUtf();
		// A false flag gives null, and no double bytes are read, so encode and decode must keep
		// the flag and the field order identical or every later field is misread.
		Double value = buffer.readBoolean() ? buffer.readDouble() : null;
		int x = buffer.readInt();
        int y = buffer.readInt();
        int z = buffer.readInt();
		return new BasicConfigPayload(screenID,buttonID,value, x,y,z);
	}

	private static void encode(RegistryFriendlyByteBuf buffer, BasicConfigPayload message) {
		buffer.writeUtf(message.screenID);
		buffer.writeUtf(message.buttonID);
		buffer.writeBoolean(message.value != null);
		if (message.value != null) {
			buffer.writeDouble(message.value);
		}
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}
}
