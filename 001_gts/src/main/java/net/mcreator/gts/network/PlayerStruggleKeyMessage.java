/*
 * Sends a struggle key event from the client to the server as two ints, an event type and a
 * pressed duration. The codec writes and reads them in that order. handleData handles only
 * serverbound packets, queuing pressAction on the server thread and disconnecting the sender if
 * that work throws. pressAction runs the key-released procedure only for event type 1, and only
 * once the player's position lies in a loaded chunk.
 */
package net.mcreator.gts.network;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.procedures.tidy.PlayerStruggleKeyOnKeyReleasedProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record PlayerStruggleKeyMessage(int eventType, int pressedms) implements CustomPacketPayload {
	public static final Type<PlayerStruggleKeyMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("gts", "key_player_struggle_key"));
	public static final StreamCodec<RegistryFriendlyByteBuf, PlayerStruggleKeyMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerStruggleKeyMessage value) -> encode(buffer, value),
			buffer -> decode(buffer));

	public Type<PlayerStruggleKeyMessage> type() {
		return TYPE;
	}

	/**
	 * Clientbound copies are ignored, and the exception message is used as the disconnect reason.
	 */
	public static void handleData(final PlayerStruggleKeyMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.level();
		// Returning here when the chunk is not loaded keeps the procedure from running against an
		// unloaded area of the world.
		if (!world.hasChunkAt(entity.blockPosition()))
			return;
		// Only type 1 triggers the procedure, while BreachAttackMessage acts on type 0 instead,
		// and any other value does nothing.
		if (type == 1) {
			PlayerStruggleKeyOnKeyReleasedProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		GtsMod.addNetworkMessage(TYPE, STREAM_CODEC, PlayerStruggleKeyMessage::handleData);
	}

	private static PlayerStruggleKeyMessage decode(final RegistryFriendlyByteBuf buffer) {
		return new PlayerStruggleKeyMessage(buffer.readInt(), buffer.readInt());
	}

	private static void encode(final RegistryFriendlyByteBuf buffer, final PlayerStruggleKeyMessage message) {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}
}
