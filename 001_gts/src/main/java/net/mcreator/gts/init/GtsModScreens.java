/*
 *    MCreator note: This file will be REGENERATED on each build.
 */
package net.mcreator.gts.init;

import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.api.distmarker.Dist;

import net.mcreator.gts.client.gui.TokiConfigScreen;
import net.mcreator.gts.client.gui.TokiConfigMenu2Screen;
import net.mcreator.gts.client.gui.TamedConfigScreen;
import net.mcreator.gts.client.gui.SpawningConfigScreen;
import net.mcreator.gts.client.gui.MainConfigScreen;
import net.mcreator.gts.client.gui.DifficultyConfigScreen;
import net.mcreator.gts.client.gui.CandyConfigScreen;
import net.mcreator.gts.client.gui.BehaviorConfigScreen;
import net.mcreator.gts.client.gui.AraConfigScreen;

/**
 * On the client only, pairs each of the nine config menu types from GtsModMenus with the screen
 * class that draws it, when the mod bus fires RegisterMenuScreensEvent.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class GtsModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// Menu types are registered before this event, so get() resolves here. A menu type left
		// out of this list would still open on the server, but the client would have no screen to
		// show for it.
		event.register(GtsModMenus.MAIN_CONFIG.get(), MainConfigScreen::new);
		event.register(GtsModMenus.BEHAVIOR_CONFIG.get(), BehaviorConfigScreen::new);
		event.register(GtsModMenus.SPAWNING_CONFIG.get(), SpawningConfigScreen::new);
		event.register(GtsModMenus.DIFFICULTY_CONFIG.get(), DifficultyConfigScreen::new);
		event.register(GtsModMenus.TAMED_CONFIG.get(), TamedConfigScreen::new);
		event.register(GtsModMenus.TOKI_CONFIG.get(), TokiConfigScreen::new);
		event.register(GtsModMenus.CANDY_CONFIG.get(), CandyConfigScreen::new);
		event.register(GtsModMenus.ARA_CONFIG.get(), AraConfigScreen::new);
		event.register(GtsModMenus.TOKI_CONFIG_MENU_2.get(), TokiConfigMenu2Screen::new);
	}
}
