/*
 * Applies settings-screen input to world-level attack settings held in
 * GtsModVariables.MapVariables. handle runs the base class first, then dispatches on the exact ID
 * string: twelve buttons each invert one boolean and one slider stores a number. Unlike the tamed
 * handler's public toggles, these private helpers never sync; handle calls syncData once after the
 * switch, so they depend on being called from it. Several button IDs drive fields with different
 * names, noted at each helper.
 */
package net.mcreator.gts.network.handlers;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TokiConfigHandler extends BasicConfigHandler {

	@Override
	public void handle(Player player, String buttonID, Double value, int x, int y, int z) {
		super.handle(player, buttonID, value, x, y, z);
		
		Level world = player.level();
		switch (buttonID) {
			case "button:stomp" -> toggleStomp(world);
			case "button:kick" -> toggleKick(world);
			case "button:ground_slam" -> toggleGroundSlam(world);
			case "button:gun_slap" -> toggleGunSlap(world);
			case "button:gun_smash" -> toggleGunSmash(world);
			case "button:throw" -> toggleThrow(world);
			case "button:snipe" -> toggleSnipe(world);
			case "button:drone" -> toggleDrone(world);
			case "button:spit" -> toggleSpit(world);
			case "button:eat" -> toggleEat(world);
			case "button:breach" -> toggleBreach(world);
			// The slider's Double is passed through as received, so the stored aggression is
			// whatever the screen sent.
			case "slider:breach_aggression" -> setBreachAggression(world, value);
			case "button:celebrate" -> toggleCelebrate(world);
		}
		
		// Runs for every ID, including ones no case matched, so a single sync covers whichever
		// field changed.
		GtsModVariables.MapVariables.get(world).syncData(world);
	}
	
	/**
	 * The "button:stomp" ID drives DisableStep; like every toggle helper here, it inverts the
	 * field, so a second press restores the previous value.
	 */
	private void toggleStomp(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableStep;
		GtsModVariables.MapVariables.get(world).DisableStep = !currentState;
		GtsMod.LOGGER.debug("Toki: toggled stomp");
	}

	private void toggleKick(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableKick;
		GtsModVariables.MapVariables.get(world).DisableKick = !currentState;
		GtsMod.LOGGER.debug("Toki: toggled kick");
	}

	/**
	 * The ground slam button is stored in DisableSit.
	 */
	private void toggleGroundSlam(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableSit;
		GtsModVariables.MapVariables.get(world).DisableSit = !currentState;
		GtsMod.LOGGER.debug("Toki: toggled ground slam");
	}

	private void toggleGunSlap(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableGunSlap;
		GtsModVariables.MapVariables.get(world).DisableGunSlap = !currentState;
		GtsMod.LOGGER.debug("Toki: toggled gun slap");
	}

	private void toggleGunSmash(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableGunSmash;
		GtsModVariables.MapVariables.get(world).DisableGunSmash = !currentState;
		GtsMod.LOGGER.debug("Toki: toggled gun smash");
	}

	private void toggleThrow(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableThrow;
		GtsModVariables.MapVariables.get(world).DisableThrow = !currentState;
		GtsMod.LOGGER.debug("Toki: toggled throw");
	}

	/**
	 * The snipe button is stored in DisableSniper.
	 */
	private void toggleSnipe(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableSniper;
		GtsModVariables.MapVariables.get(world).DisableSniper = !currentState;
		GtsMod.LOGGER.debug("Toki: toggled snipe");
	}

	private void toggleDrone(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableDrone;
		GtsModVariables.MapVariables.get(world).DisableDrone = !currentState;
		GtsMod.LOGGER.debug("Toki: toggled drone");
	}

	private void toggleSpit(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableSpit;
		GtsModVariables.MapVariables.get(world).DisableSpit = !currentState;
		GtsMod.LOGGER.debug("Toki: toggled spit");
	}

	/**
	 * The eat button is stored in DisableVore.
	 */
	private void toggleEat(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableVore;
		GtsModVariables.MapVariables.get(world).DisableVore = !currentState;
		GtsMod.LOGGER.debug("Toki: toggled eat attack");
	}

	/**
	 * Kept separate from the tamed breach flag: this ID changes DisableTokiBreach only.
	 */
	private void toggleBreach(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableTokiBreach;
		GtsModVariables.MapVariables.get(world).DisableTokiBreach = !currentState;
		GtsMod.LOGGER.debug("Toki: toggled breach attack");
	}

	/**
	 * Overwrites rather than flips, and is the only helper that uses value; the log line prints
	 * the same number.
	 */
	private void setBreachAggression(Level world, Double value) {
		GtsModVariables.MapVariables.get(world).TokiBreachAggression = value;
		GtsMod.LOGGER.debug("Toki: set breach aggression to " + value);
	}

	/**
	 * The celebrate button is stored in DisableShowOff.
	 */
	private void toggleCelebrate(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableShowOff;
		GtsModVariables.MapVariables.get(world).DisableShowOff = !currentState;
		GtsMod.LOGGER.debug("Toki: toggled celebrating after kills");
	}
}
