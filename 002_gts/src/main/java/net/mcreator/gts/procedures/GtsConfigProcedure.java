/*
 * Sets seven world-level Disable flags in MapVariables from a GUI's checkbox map and syncs after
 * each assignment. Each key is checked with containsKey before it is cast to Checkbox, so a
 * missing checkbox stores false instead of throwing, and a present but unselected one also stores
 * false. The blocks run in a fixed order, and each one writes and syncs independently of the
 * others.
 */
package net.mcreator.gts.procedures;

import java.util.HashMap;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.world.level.LevelAccessor;

public class GtsConfigProcedure {
	public static void execute(LevelAccessor world, HashMap guistate) {
		// Returning on a null map is the only path that keeps the old values; any other call
		// overwrites all seven flags.
		if (guistate == null)
			return;
		if (guistate.containsKey("checkbox:StomachSound") && ((Checkbox) guistate.get("checkbox:StomachSound")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableStomachSound = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableStomachSound = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:ClothingDamage") && ((Checkbox) guistate.get("checkbox:ClothingDamage")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableClothingDamage = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableClothingDamage = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:NaturalSpawn") && ((Checkbox) guistate.get("checkbox:NaturalSpawn")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableNaturalSpawn = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableNaturalSpawn = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		// Key and field names differ: the RaidSizeIncrease checkbox writes
		// DisableRaidWaveSizeChange, and BreakLeaves below writes DisableLeavesBreakWalk.
		if (guistate.containsKey("checkbox:RaidSizeIncrease") && ((Checkbox) guistate.get("checkbox:RaidSizeIncrease")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableRaidWaveSizeChange = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableRaidWaveSizeChange = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:BreakLeaves") && ((Checkbox) guistate.get("checkbox:BreakLeaves")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableLeavesBreakWalk = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableLeavesBreakWalk = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:LockOnTarget") && ((Checkbox) guistate.get("checkbox:LockOnTarget")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableLockOnTarget = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableLockOnTarget = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		// Only this key starts with Disable on this page, while the others use the bare setting
		// name, so a new checkbox must use the exact string its block tests.
		if (guistate.containsKey("checkbox:DisableBelch") && ((Checkbox) guistate.get("checkbox:DisableBelch")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableBelch = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableBelch = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
