/*
 * Each frame, before the game's own GUI is drawn, the spit texture is stretched across the whole
 * screen whenever either spit condition procedure returns true for the local player.
 */
package net.mcreator.gts.client.screens;

import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.api.distmarker.Dist;

import net.minecraft.world.entity.player.Player;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.client.Minecraft;

import net.mcreator.gts.procedures.TokiSpitOverlayConditionProcedure;
import net.mcreator.gts.procedures.GiantessSpitOverlayConditionProcedure;

import com.mojang.blaze3d.systems.RenderSystem;

/** Covers the screen with spit while the player has either spit overlay effect. */
@EventBusSubscriber({Dist.CLIENT})
public class SpitOverlayOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		Player entity = Minecraft.getInstance().player;
		// Blending lets the texture's transparent areas show the world underneath; it is switched
		// off again after drawing so that later GUI rendering is unaffected.
		RenderSystem.enableBlend();
		RenderSystem.setShaderColor(1, 1, 1, 1);
		if (GiantessSpitOverlayConditionProcedure.execute(entity) || TokiSpitOverlayConditionProcedure.execute(entity)) {
			// The drawn size and the texture size are both w by h, so the image is scaled to
			// whatever the current GUI size is.
			event.getGuiGraphics().blit(ResourceLocation.parse("gts:textures/screens/spit_overlay.png"), 0, 0, 0, 0, w, h, w, h);
		}
		RenderSystem.disableBlend();
	}
}
