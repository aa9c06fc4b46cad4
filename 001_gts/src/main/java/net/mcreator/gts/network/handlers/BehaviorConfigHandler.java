/*
 * Applies general behavior settings from the config screen to world-wide map variables. After the
 * base handler runs, handle picks one public static method by control ID. Each toggle flips a
 * boolean in GtsModVariables.MapVariables, and the slider method stores its value. Every one of
 * them syncs the map variables itself before logging. Because they take a LevelAccessor and no
 * player, they can be invoked without a handler instance.
 */
package net.mcreator.gts.network.handlers;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class BehaviorConfigHandler extends BasicConfigHandler {
	@Override
    public void handle(Player player, String buttonID, Double value, int x, int y, int z) {
        super.handle(player, buttonID, value, x, y, z);
		Level world = player.level();
		// Unlike handlers that sync once at the end, there is no sync after this switch, so an
		// unmatched ID changes and syncs nothing. A null buttonID throws NullPointerException from
		// the String switch.
		switch (buttonID) {
			case "button:stomach_sound" -> toggleStomachSound(world);
			case "button:belch_sound" -> toggleBelchSound(world);
			case "button:clothing_damage" -> toggleClothingDamage(world);
			case "button:break_leaves_on_contact" -> toggleBreakLeaves(world);
			// This ID carries a doubled "button:button_" prefix. It must match what the screen
			// sends exactly, since String cases compare with equals.
			case "button:button_lock_onto_target" -> toggleTargetLock(world);
			case "button:eat_attacks_depend_on_health" -> toggleEatDependsOnHealth(world);
			case "slider:turn_speed" -> setTurnSpeed(world, value);
		}
	}
	public static void toggleStomachSound(LevelAccessor world) {
		// Each press negates the current value, e.g. false to true, so two presses restore the
		// original. The sync comes after the write, so the new value is the one that gets synced.
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableStomachSound;
		GtsModVariables.MapVariables.get(world).DisableStomachSound = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Behavior: toggled stomach sound");
	}
	public static void toggleBelchSound(LevelAccessor world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableBelch;
		GtsModVariables.MapVariables.get(world).DisableBelch = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Behavior: toggled belch sound");
	}
	public static void toggleClothingDamage(LevelAccessor world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableClothingDamage;
		GtsModVariables.MapVariables.get(world).DisableClothingDamage = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Behavior: toggled clothing damage");
	}
	public static void toggleBreakLeaves(LevelAccessor world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableLeavesBreakWalk;
		GtsModVariables.MapVariables.get(world).DisableLeavesBreakWalk = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Behavior: toggled breaking leaves");
	}
	public static void toggleTargetLock(LevelAccessor world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableLockOnTarget;
		GtsModVariables.MapVariables.get(world).DisableLockOnTarget = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Behavior: toggled target lock");
	}
	public static void toggleEatDependsOnHealth(LevelAccessor world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableEatDependsOnHealth;
		GtsModVariables.MapVariables.get(world).DisableEatDependsOnHealth = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Behavior: toggled eating based on target health");
	}
	public static void setTurnSpeed(LevelAccessor world, Double value) {
		// The turn speed slider writes Toki_TurnSpeed as given, with no clamping.
		GtsModVariables.MapVariables.get(world).Toki_TurnSpeed = value;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Behavior: set new turn speed " + value);
	}
}
