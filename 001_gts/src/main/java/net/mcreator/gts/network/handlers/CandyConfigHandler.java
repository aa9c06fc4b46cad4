/*
 * Applies Candy settings from the config screen to world-wide map variables. handle lets the base
 * handler run first, then either flips one boolean flag in GtsModVariables.MapVariables per button
 * or stores the breach aggression slider value. It finally syncs the map variables once. The
 * private helpers only write and log, so the single sync in handle covers all of them.
 */
package net.mcreator.gts.network.handlers;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CandyConfigHandler extends BasicConfigHandler {
	@Override
    public void handle(Player player, String buttonID, Double value, int x, int y, int z) {
        super.handle(player, buttonID, value, x, y, z);
		Level world = player.level();
        // Unmatched IDs fall through silently but still trigger the sync. A null buttonID throws
        // NullPointerException from the String switch.
        switch (buttonID) {
			case "button:stomp" -> toggleStomp(world);
			case "button:kick" -> toggleKick(world);
			// Some IDs map to differently named fields: ground slam flips DisableCandyShockWave,
			// upper swipe DisableCandySwipe, upper smash DisableCandySmash and eat
			// DisableCandyVore.
			case "button:ground_slam" -> toggleGroundSlam(world);
			case "button:upper_swipe" -> toggleUpperSwipe(world);
			case "button:upper_smash" -> toggleUpperSmash(world);
			case "button:thunder_magic" -> toggleThunderMagic(world);
			case "button:heart_magic" -> toggleHeartMagic(world);
			case "button:spit" -> toggleSpit(world);
			case "button:eat" -> toggleEat(world);
			case "button:breach" -> toggleBreach(world);
			case "slider:breach_aggression" -> setBreachAggression(world, value);
        }
		// Shared sync point for every branch. Without it, every change made by the helpers below
		// would stay unsynced, since none of them call syncData.
		GtsModVariables.MapVariables.get(world).syncData(world);
    }
    private void toggleStomp(Level world) {
        // Toggles by reading the flag and writing its negation: true becomes false, and pressing
        // again brings back true. The button carries no target state, so the value argument plays
        // no part here.
        boolean currentState = GtsModVariables.MapVariables.get(world).DisableCandyStep;
		GtsModVariables.MapVariables.get(world).DisableCandyStep = !currentState;
		GtsMod.LOGGER.debug("Candy: toggled stomp");
	}
    private void toggleKick(Level world) {
        boolean currentState = GtsModVariables.MapVariables.get(world).DisableCandyKick;
		GtsModVariables.MapVariables.get(world).DisableCandyKick = !currentState;
		GtsMod.LOGGER.debug("Candy: toggled kick");
	}
    private void toggleGroundSlam(Level world) {
        boolean currentState = GtsModVariables.MapVariables.get(world).DisableCandyShockWave;
		GtsModVariables.MapVariables.get(world).DisableCandyShockWave = !currentState;
		GtsMod.LOGGER.debug("Candy: toggled ground slam");
	}
    private void toggleUpperSwipe(Level world) {
        boolean currentState = GtsModVariables.MapVariables.get(world).DisableCandySwipe;
		GtsModVariables.MapVariables.get(world).DisableCandySwipe = !currentState;
		GtsMod.LOGGER.debug("Candy: toggled upper swipe");
	}
    private void toggleUpperSmash(Level world) {
        boolean currentState = GtsModVariables.MapVariables.get(world).DisableCandySmash;
		GtsModVariables.MapVariables.get(world).DisableCandySmash = !currentState;
		GtsMod.LOGGER.debug("Candy: toggled upper smash");
	}
    private void toggleThunderMagic(Level world) {
        boolean currentState = GtsModVariables.MapVariables.get(world).DisableCandyThunderMagic;
		GtsModVariables.MapVariables.get(world).DisableCandyThunderMagic = !currentState;
		GtsMod.LOGGER.debug("Candy: toggled thunder magic");
	}
    private void toggleHeartMagic(Level world) {
        boolean currentState = GtsModVariables.MapVariables.get(world).DisableCandyHeartMagic;
		GtsModVariables.MapVariables.get(world).DisableCandyHeartMagic = !currentState;
		GtsMod.LOGGER.debug("Candy: toggled heart magic");
	}
    private void toggleSpit(Level world) {
        boolean currentState = GtsModVariables.MapVariables.get(world).DisableCandySpit;
		GtsModVariables.MapVariables.get(world).DisableCandySpit = !currentState;
		GtsMod.LOGGER.debug("Candy: toggled spit");
	}
    private void toggleEat(Level world) {
        boolean currentState = GtsModVariables.MapVariables.get(world).DisableCandyVore;
		GtsModVariables.MapVariables.get(world).DisableCandyVore = !currentState;
		GtsMod.LOGGER.debug("Candy: toggled eat attack");
	}
    private void toggleBreach(Level world) {
        // DisableCandyBreach is flipped independently of CandyBreachAggression, so the aggression
        // value is kept whether the breach flag is set or not.
        boolean currentState = GtsModVariables.MapVariables.get(world).DisableCandyBreach;
		GtsModVariables.MapVariables.get(world).DisableCandyBreach = !currentState;
		GtsMod.LOGGER.debug("Candy: toggled breach attack");
	}
    private void setBreachAggression(Level world, Double value) {
		// This is the only slider case in this handler. The value goes straight into
		// CandyBreachAggression without clamping, and is separate from Ara's AraBreachAggression.
		GtsModVariables.MapVariables.get(world).CandyBreachAggression = value;
		GtsMod.LOGGER.debug("Candy: set breach aggression to " + value);
	}
}
