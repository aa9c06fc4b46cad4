/*
 *    MCreator note: This file will be REGENERATED on each build.
 */
package net.mcreator.gts.init;

import org.lwjgl.glfw.GLFW;

import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.api.distmarker.Dist;

import net.minecraft.client.KeyMapping;

import net.mcreator.gts.network.PlayerStruggleKeyMessage;
import net.mcreator.gts.network.BreachAttackMessage;

/**
 * Defines two client-only key bindings in the mod's key category, PLAYER_STRUGGLE_KEY on Space and
 * BREACH_ATTACK on B, and registers both on the mod bus. Each overrides setDown to remember the
 * last state it saw. That way it sends one packet to the server per change of state, not one for
 * every repeated key report.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class GtsModKeyMappings {
	// The struggle counts when Space is let go.
	public static final KeyMapping PLAYER_STRUGGLE_KEY = new KeyMapping("key.gts.player_struggle_key", GLFW.GLFW_KEY_SPACE, "key.categories.gts") {
		// Last value given to setDown. It is updated after the check so the next call can compare
		// against it.
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && !isDown) {
				PacketDistributor.sendToServer(new PlayerStruggleKeyMessage(1, 0));
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping BREACH_ATTACK = new KeyMapping("key.gts.breach_attack", GLFW.GLFW_KEY_B, "key.categories.gts") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			// Sends on press rather than release, so holding B down sends a single
			// BreachAttackMessage.
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new BreachAttackMessage(0, 0));
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(PLAYER_STRUGGLE_KEY);
		event.register(BREACH_ATTACK);
	}
}
