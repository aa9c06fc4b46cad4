/*
 * Applies Ara settings from the config screen to world-wide map variables. handle first delegates
 * to the base handler and then matches the control ID. Each button flips one boolean flag in
 * GtsModVariables.MapVariables, and the slider stores its value. The changed variables are then
 * synced once for the whole press. Every private helper only writes its field and logs at debug
 * level, and relies on handle for the sync.
 */
package net.mcreator.gts.network.handlers;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AraConfigHandler extends BasicConfigHandler {
	@Override
    public void handle(Player player, String buttonID, Double value, int x, int y, int z) {
        super.handle(player, buttonID, value, x, y, z);
		Level world = player.level();
        // buttonID must not be null, because a switch on a String throws NullPointerException for
        // null. An ID with no matching case changes nothing but still reaches the sync below.
        switch (buttonID) {
			// Control IDs do not always match field names: stomp maps to DisableAraStep, middle
			// tail swipe to DisableAraTailWaistSlap, and lower and middle grab to
			// DisableAraLowGrab and DisableAraWaistGrab.
			case "button:stomp" -> toggleStomp(world);
			case "button:lower_tail_swipe" -> toggleLowerTailSwipe(world);
			case "button:middle_tail_swipe" -> toggleMiddleTailSwipe(world);
			case "button:above_attack" -> toggleAboveAttack(world);
			case "button:tail_squeeze" -> toggleTailSqueeze(world);
			case "button:lower_grab" -> toggleLowerGrab(world);
			case "button:middle_grab" -> toggleMiddleGrab(world);
			case "button:chomp" -> toggleChomp(world);
			case "button:eat" -> toggleEat(world);
			case "button:breach" -> toggleBreach(world);
			case "slider:breach_aggression" -> setBreachAggression(world, value);
			case "button:teleport" -> toggleTeleport(world);
        }
		// Runs after every branch, so the helpers never sync themselves. A new case added to the
		// switch is synced without extra code, but a helper called from anywhere other than handle
		// would need its own sync.
		GtsModVariables.MapVariables.get(world).syncData(world);
    }
	private void toggleStomp(Level world) {
		// Read-then-negate toggle: each press flips the flag, so false becomes true and a second
		// press returns it to false. Any value sent with a button ID is ignored.
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableAraStep;
		GtsModVariables.MapVariables.get(world).DisableAraStep = !currentState;
		GtsMod.LOGGER.debug("Ara: toggled stomp");
	}
	private void toggleLowerTailSwipe(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableAraTailSwipe;
		GtsModVariables.MapVariables.get(world).DisableAraTailSwipe = !currentState;
		GtsMod.LOGGER.debug("Ara: toggled lower tail swipe");
	}
	private void toggleMiddleTailSwipe(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableAraTailWaistSlap;
		GtsModVariables.MapVariables.get(world).DisableAraTailWaistSlap = !currentState;
		GtsMod.LOGGER.debug("Ara: toggled middle tail swipe");
	}
	private void toggleAboveAttack(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableAraAboveAttack;
		GtsModVariables.MapVariables.get(world).DisableAraAboveAttack = !currentState;
		GtsMod.LOGGER.debug("Ara: toggled above attack");
	}
	private void toggleTailSqueeze(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableAraTailSqueeze;
		GtsModVariables.MapVariables.get(world).DisableAraTailSqueeze = !currentState;
		GtsMod.LOGGER.debug("Ara: toggled tail squeeze");
	}
	private void toggleLowerGrab(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableAraLowGrab;
		GtsModVariables.MapVariables.get(world).DisableAraLowGrab = !currentState;
		GtsMod.LOGGER.debug("Ara: toggled lower grab");
	}
	private void toggleMiddleGrab(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableAraWaistGrab;
		GtsModVariables.MapVariables.get(world).DisableAraWaistGrab = !currentState;
		GtsMod.LOGGER.debug("Ara: toggled middle grab");
	}
	private void toggleChomp(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableAraChomp;
		GtsModVariables.MapVariables.get(world).DisableAraChomp = !currentState;
		GtsMod.LOGGER.debug("Ara: toggled chomp attack");
	}
	private void toggleEat(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableAraEat;
		GtsModVariables.MapVariables.get(world).DisableAraEat = !currentState;
		GtsMod.LOGGER.debug("Ara: toggled eat attack");
	}
	private void toggleBreach(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableAraBreach;
		GtsModVariables.MapVariables.get(world).DisableAraBreach = !currentState;
		GtsMod.LOGGER.debug("Ara: toggled breach attack");
	}
	private void setBreachAggression(Level world, Double value) {
		// The slider value is stored as given, with no clamping or range check here.
		GtsModVariables.MapVariables.get(world).AraBreachAggression = value;
		GtsMod.LOGGER.debug("Ara: set breach aggression to " + value);
	}
	private void toggleTeleport(Level world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableAraTeleport;
		GtsModVariables.MapVariables.get(world).DisableAraTeleport = !currentState;
		GtsMod.LOGGER.debug("Ara: toggled teleport");
	}
}
