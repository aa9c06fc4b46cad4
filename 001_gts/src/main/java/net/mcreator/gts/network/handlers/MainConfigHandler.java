/*
 * Routes presses on the main config screen. Each category button opens that category's menu for
 * the pressing player at the given coordinates. The reset button restores default settings through
 * ResetAllConfigProcedure. Opening menus is delegated to MenuUtils.openMenu, which does nothing
 * unless the player is a server player.
 */
package net.mcreator.gts.network.handlers;

import net.mcreator.gts.procedures.ResetAllConfigProcedure;
import net.mcreator.gts.world.inventory.AraConfigMenu;
import net.mcreator.gts.world.inventory.BehaviorConfigMenu;
import net.mcreator.gts.world.inventory.CandyConfigMenu;
import net.mcreator.gts.world.inventory.DifficultyConfigMenu;
import net.mcreator.gts.world.inventory.SpawningConfigMenu;
import net.mcreator.gts.world.inventory.TamedConfigMenu;
import net.mcreator.gts.world.inventory.TokiConfigMenu;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class MainConfigHandler extends BasicConfigHandler {
	@Override
    public void handle(Player player, String buttonID, Double value, int x, int y, int z) {
        super.handle(player, buttonID, value, x, y, z);
		// world is used only by the reset branch.
		Level world = player.level();
		switch (buttonID) {
			// The last argument becomes the opened menu's literal display title. The menu
			// constructor reference is the factory MenuUtils uses to build the menu.
			case "button:behavior_config" ->  MenuUtils.openMenu(BehaviorConfigMenu::new, x, y, z, player, "BehaviorConfigMenu");
			case "button:spawning_config" ->  MenuUtils.openMenu(SpawningConfigMenu::new, x, y, z, player, "SpawningConfigMenu");
			case "button:difficulty_config" ->  MenuUtils.openMenu(DifficultyConfigMenu::new, x, y, z, player, "DifficultyConfigMenu");
			case "button:tamed_config" ->  MenuUtils.openMenu(TamedConfigMenu::new, x, y, z, player, "TamedConfigMenu");
			case "button:toki_config" ->  MenuUtils.openMenu(TokiConfigMenu::new, x, y, z,  player, "TokiConfigMenu");
			case "button:candy_config" ->  MenuUtils.openMenu(CandyConfigMenu::new, x, y, z, player, "CandyConfigMenu");
			case "button:ara_config" ->  MenuUtils.openMenu(AraConfigMenu::new, x, y, z, player, "AraConfigMenu");
			// Reset acts on the pressing player's world. Unmatched IDs do nothing.
			case "button:reset" -> resetDefaults(world, player);
		}
	}
	private void resetDefaults(LevelAccessor world, Player player) {
		if (player == null) return;
		ResetAllConfigProcedure.execute(world);
	}
}
