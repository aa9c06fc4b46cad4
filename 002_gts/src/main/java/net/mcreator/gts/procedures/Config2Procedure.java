/*
 * Copies the eight checkbox states from a screen's guistate map into the matching boolean world
 * variables and syncs after each write. A missing key counts as unticked, so it clears the flag.
 */
package net.mcreator.gts.procedures;

import java.util.HashMap;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.world.level.LevelAccessor;

public class Config2Procedure {
	/**
	 * Every flag is written whether or not it changed, so calling this saves the whole page at
	 * once.
	 */
	public static void execute(LevelAccessor world, HashMap guistate) {
		// A null map leaves every flag as it was, while a map that lacks a key clears that flag.
		if (guistate == null)
			return;
		// The ternary returns false when the key is absent, so the else branch stores false; the
		// cast assumes the entry is a Checkbox.
		if (guistate.containsKey("checkbox:DisableCelebration") ? ((Checkbox) guistate.get("checkbox:DisableCelebration")).selected() : false) {
			// The key and the variable names differ here: DisableCelebration is stored as
			// DisableShowOff.
			GtsModVariables.MapVariables.get(world).DisableShowOff = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableShowOff = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableBelch") ? ((Checkbox) guistate.get("checkbox:DisableBelch")).selected() : false) {
			GtsModVariables.MapVariables.get(world).DisableBelch = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableBelch = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableStomachSound") ? ((Checkbox) guistate.get("checkbox:DisableStomachSound")).selected() : false) {
			GtsModVariables.MapVariables.get(world).DisableStomachSound = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableStomachSound = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableClothingDamage") ? ((Checkbox) guistate.get("checkbox:DisableClothingDamage")).selected() : false) {
			GtsModVariables.MapVariables.get(world).DisableClothingDamage = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableClothingDamage = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableRaidWaveSizeChange") ? ((Checkbox) guistate.get("checkbox:DisableRaidWaveSizeChange")).selected() : false) {
			GtsModVariables.MapVariables.get(world).DisableRaidWaveSizeChange = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableRaidWaveSizeChange = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		// BreakLeavesWhenWalk is stored as DisableLeavesBreakWalk, so ticked means leaf breaking
		// is turned off.
		if (guistate.containsKey("checkbox:BreakLeavesWhenWalk") ? ((Checkbox) guistate.get("checkbox:BreakLeavesWhenWalk")).selected() : false) {
			GtsModVariables.MapVariables.get(world).DisableLeavesBreakWalk = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableLeavesBreakWalk = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		// LockOnTarget is stored as DisableLockOnTarget, and CheckSubmission below is stored as
		// DisableSubmission.
		if (guistate.containsKey("checkbox:LockOnTarget") ? ((Checkbox) guistate.get("checkbox:LockOnTarget")).selected() : false) {
			GtsModVariables.MapVariables.get(world).DisableLockOnTarget = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableLockOnTarget = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:CheckSubmission") ? ((Checkbox) guistate.get("checkbox:CheckSubmission")).selected() : false) {
			GtsModVariables.MapVariables.get(world).DisableSubmission = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableSubmission = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
