/*
 * Turns world-level settings for tamed giantesses on and off from screen button IDs. handle lets
 * the base class process the request first, then maps each known ID to a static toggle; any other
 * ID changes nothing. Each toggle reads its flag from GtsModVariables.MapVariables, writes the
 * opposite value and calls syncData itself, so it can also be called on its own.
 */
package net.mcreator.gts.network.handlers;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class TamedConfigHandler extends BasicConfigHandler{

	@Override
	public void handle(Player player, String buttonID, Double value, int x, int y, int z) {
		super.handle(player, buttonID, value, x, y, z);
		
		Level world = player.level();
		switch (buttonID) {
			case "button:friendly_fire" -> toggleFriendlyFire(world);
			case "button:hunt_monsters" -> toggleHuntMonsters(world);
			case "button:breach_attack" -> toggleBreachAttack(world);
		}
	}
	
	/**
	 * Flipping is relative, not absolute: false becomes true and a second press restores false, so
	 * two presses arriving together cancel out.
	 */
	public static void toggleFriendlyFire(LevelAccessor world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableTamedGiantessFriendlyFire;
		GtsModVariables.MapVariables.get(world).DisableTamedGiantessFriendlyFire = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		
		GtsMod.LOGGER.debug("Tamed: toggled friendly fire");
	}

	public static void toggleHuntMonsters(LevelAccessor world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableTamedGiantessMobAggro;
		GtsModVariables.MapVariables.get(world).DisableTamedGiantessMobAggro = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		
		GtsMod.LOGGER.debug("Tamed: toggled hunting monsters");
	}

	public static void toggleBreachAttack(LevelAccessor world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableTamedGiantessBreach;
		GtsModVariables.MapVariables.get(world).DisableTamedGiantessBreach = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		
		GtsMod.LOGGER.debug("Tamed: toggled breach attack");
	}
}
