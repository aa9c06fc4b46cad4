/*
 * Writes sixteen world-level Disable flags from the checkboxes of a GUI's widget map, using one
 * if/else per flag and calling syncData after every assignment. Each block looks up a "checkbox:"
 * key, casts it to Checkbox only after containsKey succeeds, and stores true only when the box
 * exists and is selected. A non-null map rewrites every flag, so an absent checkbox clears its
 * flag to false rather than leaving it untouched. The DisableSubmission flag set at the end is the
 * value CheckDisableSubmissionProcedure returns.
 */
package net.mcreator.gts.procedures;

import java.util.HashMap;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.world.level.LevelAccessor;

public class Config1Procedure {
	/**
	 * The map is expected to map "checkbox:<name>" keys to Checkbox widgets. A different object
	 * under one of these keys makes the cast throw ClassCastException, which stops the method
	 * after the flags earlier in the sequence have been written and synced.
	 */
	public static void execute(LevelAccessor world, HashMap guistate) {
		// With no widget map there is nothing to read, so the method returns before touching any
		// flag and the saved settings stay as they were.
		if (guistate == null)
			return;
		// Key names on this page use two styles: the first three put Disable at the end
		// (StepDisable, KickDisable, SitDisable) and the rest put it at the start. A renamed
		// widget must match the exact string tested here, or its flag quietly falls to false.
		if (guistate.containsKey("checkbox:StepDisable") && ((Checkbox) guistate.get("checkbox:StepDisable")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableStep = true;
			// Each branch syncs right after its own write. For example, a selected StepDisable box
			// sets DisableStep to true and syncs, and only then does the next block run.
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableStep = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:KickDisable") && ((Checkbox) guistate.get("checkbox:KickDisable")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableKick = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableKick = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:SitDisable") && ((Checkbox) guistate.get("checkbox:SitDisable")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableSit = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableSit = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableGunSlap") && ((Checkbox) guistate.get("checkbox:DisableGunSlap")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableGunSlap = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableGunSlap = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableGunSmash") && ((Checkbox) guistate.get("checkbox:DisableGunSmash")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableGunSmash = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableGunSmash = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableThrow") && ((Checkbox) guistate.get("checkbox:DisableThrow")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableThrow = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableThrow = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableVore") && ((Checkbox) guistate.get("checkbox:DisableVore")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableVore = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableVore = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableSniper") && ((Checkbox) guistate.get("checkbox:DisableSniper")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableSniper = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableSniper = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableSpit") && ((Checkbox) guistate.get("checkbox:DisableSpit")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableSpit = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableSpit = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableDrone") && ((Checkbox) guistate.get("checkbox:DisableDrone")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableDrone = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableDrone = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		// The four Breach checkboxes (Upper, Middle, Lower, Trapped) each drive their own separate
		// flag, and none of them sets another.
		if (guistate.containsKey("checkbox:DisableUpperBreach") && ((Checkbox) guistate.get("checkbox:DisableUpperBreach")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableUpperBreach = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableUpperBreach = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableMiddleBreach") && ((Checkbox) guistate.get("checkbox:DisableMiddleBreach")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableMiddleBreach = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableMiddleBreach = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableLowerBreach") && ((Checkbox) guistate.get("checkbox:DisableLowerBreach")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableLowerBreach = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableLowerBreach = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:DisableTrappedBreach") && ((Checkbox) guistate.get("checkbox:DisableTrappedBreach")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableTrappedBreach = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableTrappedBreach = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		// The key and the field differ here: the DisableCelebration checkbox sets DisableShowOff,
		// so searching by the field name alone will not find the widget.
		if (guistate.containsKey("checkbox:DisableCelebration") && ((Checkbox) guistate.get("checkbox:DisableCelebration")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableShowOff = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableShowOff = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		// CheckDisableSubmissionProcedure reads this value back, so a missing or unchecked
		// DisableSubmission box makes that check return false.
		if (guistate.containsKey("checkbox:DisableSubmission") && ((Checkbox) guistate.get("checkbox:DisableSubmission")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableSubmission = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableSubmission = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
