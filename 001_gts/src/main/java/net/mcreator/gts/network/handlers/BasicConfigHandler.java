package net.mcreator.gts.network.handlers;

import net.mcreator.gts.world.inventory.MainMenu;
import net.minecraft.world.entity.player.Player;

/**
 * What every config page shares: the footer's "button:main" goes back to the main menu at the same
 * position. Pages call this first, then handle their own ids.
 */
public class BasicConfigHandler implements PayloadHandler {
	@Override
	public void handle(Player player, String buttonID, Double value, int x, int y, int z) {
		if ("button:main".equals(buttonID))
			MenuUtils.openMenu(MainMenu::new, x, y, z, player, "MainMenu");
	}
}
