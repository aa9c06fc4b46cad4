/*
 * Returns the DisableLeavesBreakWalk world setting; on the client this is the last synced copy.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.level.LevelAccessor;

public class CheckDisableBreakLeavesWhenWalkProcedure {
	public static boolean execute(LevelAccessor world) {
		return GtsModVariables.MapVariables.get(world).DisableLeavesBreakWalk;
	}
}
