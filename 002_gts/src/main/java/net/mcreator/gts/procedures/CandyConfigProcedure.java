/*
 * Copies the selected state of ten checkboxes from a GUI's widget map into ten DisableCandy flags
 * of the world-level MapVariables store, and syncs after each write. The map is keyed by
 * "checkbox:" plus a widget name, and each key is tested with containsKey before the cast, so a
 * checkbox the screen lacks reads as unchecked. Every flag is overwritten on each call with true
 * or false, so the stored settings mirror the whole form, not only the boxes that changed.
 */
package net.mcreator.gts.procedures;

import java.util.HashMap;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.world.level.LevelAccessor;

public class CandyConfigProcedure {
	/**
	 * guistate holds the screen's widgets by name, and values under "checkbox:" keys are cast to
	 * Checkbox. A non-Checkbox value under one of these keys would throw ClassCastException
	 * partway through, after the earlier flags have already been written and synced.
	 */
	public static void execute(LevelAccessor world, HashMap guistate) {
		// A null map returns before any write, so all stored flags keep their previous values
		// instead of being reset to false.
		if (guistate == null)
			return;
		// Worked case: a selected Step box sets DisableCandyStep to true, and an unselected or
		// absent one sets it to false. The same pattern repeats for each following checkbox, in
		// this fixed order.
		if (guistate.containsKey("checkbox:Step") && ((Checkbox) guistate.get("checkbox:Step")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableCandyStep = true;
			// syncData runs after each single assignment, so one call to this method issues ten
			// syncs, one per flag.
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableCandyStep = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:ShockWave") && ((Checkbox) guistate.get("checkbox:ShockWave")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableCandyShockWave = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableCandyShockWave = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:kick") && ((Checkbox) guistate.get("checkbox:kick")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableCandyKick = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableCandyKick = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:Swipe") && ((Checkbox) guistate.get("checkbox:Swipe")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableCandySwipe = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableCandySwipe = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:Smash") && ((Checkbox) guistate.get("checkbox:Smash")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableCandySmash = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableCandySmash = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:Breach") && ((Checkbox) guistate.get("checkbox:Breach")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableCandyBreach = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableCandyBreach = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:Vore") && ((Checkbox) guistate.get("checkbox:Vore")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableCandyVore = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableCandyVore = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:Spit") && ((Checkbox) guistate.get("checkbox:Spit")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableCandySpit = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableCandySpit = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:HeartMagic") && ((Checkbox) guistate.get("checkbox:HeartMagic")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableCandyHeartMagic = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableCandyHeartMagic = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		// This is the last of the ten blocks, and every flag written above has already been synced
		// by the time it runs.
		if (guistate.containsKey("checkbox:ThunderMagic") && ((Checkbox) guistate.get("checkbox:ThunderMagic")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableCandyThunderMagic = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableCandyThunderMagic = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
