/*
 * Carries a button press on the second Toki config screen to the server and acts on it there. The
 * four ints go on the wire in field order. handleData accepts only serverbound packets and queues
 * handleButtonAction on the server thread. Button 0 runs Config2Procedure on the menu's guistate
 * and then opens TokiConfigMenu at the same position. Buttons 1 and 2 call the turn speed
 * procedures with the level.
 */
package net.mcreator.gts.network;

import java.util.HashMap;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.network.handlers.MenuUtils;
import net.mcreator.gts.procedures.Config2Procedure;
import net.mcreator.gts.procedures.TokiTurnSpeedDecreaseProcedure;
import net.mcreator.gts.procedures.TokiTurnSpeedIncreaseProcedure;
import net.mcreator.gts.world.inventory.TokiConfigMenu;
import net.mcreator.gts.world.inventory.TokiConfigMenu2Menu;
import net.minecraft.core.BlockPos;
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

/**
 * Mod bus subscriber, so registerMessage runs in common setup before any packet can arrive.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record TokiConfigMenu2ButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<TokiConfigMenu2ButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(GtsMod.MODID, "toki_config_menu_2_buttons"));
	/**
	 * Java evaluates constructor arguments left to right, so the decoder fills buttonID, x, y and
	 * z in the same order the encoder wrote them.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, TokiConfigMenu2ButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, TokiConfigMenu2ButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new TokiConfigMenu2ButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<TokiConfigMenu2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final TokiConfigMenu2ButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// context.player() is the sender. An exception in the action disconnects that player,
			// with the exception's message as the reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// guistate is read from the menu class itself, not from this player's open menu, so it is
		// one map shared by every player.
		HashMap guistate = TokiConfigMenu2Menu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Each id is tested on its own; any id other than 0, 1 or 2 does nothing.
		if (buttonID == 0) {
			Config2Procedure.execute(world, guistate);
			MenuUtils.openMenu(TokiConfigMenu::new, x, y, z, entity, "TokiConfigMenu");
		}
		if (buttonID == 1) {
			TokiTurnSpeedIncreaseProcedure.execute(world);
		}
		if (buttonID == 2) {
			TokiTurnSpeedDecreaseProcedure.execute(world);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		GtsMod.addNetworkMessage(TYPE, STREAM_CODEC, TokiConfigMenu2ButtonMessage::handleData);
	}
}
