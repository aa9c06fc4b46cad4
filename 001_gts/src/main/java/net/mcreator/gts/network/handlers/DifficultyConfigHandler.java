/*
 * Applies difficulty settings from the config screen to world-wide map variables: two boolean
 * toggles and two slider values. handle chooses among them by control ID after the base handler
 * runs. Each public static setter writes GtsModVariables.MapVariables and syncs it itself, so they
 * work anywhere a LevelAccessor is available.
 */
package net.mcreator.gts.network.handlers;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class DifficultyConfigHandler extends BasicConfigHandler {
	@Override
    public void handle(Player player, String buttonID, Double value, int x, int y, int z) {
        super.handle(player, buttonID, value, x, y, z);
		Level world = player.level();
        // Unmatched IDs do nothing and sync nothing. A null buttonID throws NullPointerException
        // from the String switch.
        switch (buttonID) {
			case "button:chance_escape" -> toggleChanceEscape(world);
			case "slider:escape_difficulty" -> setEscapeDifficulty(world, value);
			case "button:eat_destroys_inv" -> toggleEatDestroysInv(world);
			case "slider:spit_duration" -> setSpitDuration(world, value);
        }
    }
	public static void toggleChanceEscape(LevelAccessor world) {
		// Flips ChancedBasedGrabEscape: false becomes true, and a second press restores false.
		boolean currentState = GtsModVariables.MapVariables.get(world).ChancedBasedGrabEscape;
		GtsModVariables.MapVariables.get(world).ChancedBasedGrabEscape = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Difficulty: toggled chance-based escape");
	}
	public static void setEscapeDifficulty(LevelAccessor world, Double value) {
		// EscapeDifficulty is stored exactly as sent, with no range check here.
		GtsModVariables.MapVariables.get(world).EscapeDifficulty = value;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Difficulty: set new escape difficulty " + value);
	}
	public static void toggleEatDestroysInv(LevelAccessor world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).EatDestroysInventory;
		GtsModVariables.MapVariables.get(world).EatDestroysInventory = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Difficulty: toggled eat attack destroying inventory");
	}
	public static void setSpitDuration(LevelAccessor world, Double value) {
		// The spit duration is stored unclamped, exactly as the slider sends it.
		GtsModVariables.MapVariables.get(world).SpitEffectDuration = value;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Difficulty: set new spit effect duration " + value);
	}
}
