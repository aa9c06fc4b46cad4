/*
 * Returns the world's stored DisableSubmission flag, which Config1Procedure writes from its
 * DisableSubmission checkbox.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.level.LevelAccessor;

public class CheckDisableSubmissionProcedure {
	public static boolean execute(LevelAccessor world) {
		return GtsModVariables.MapVariables.get(world).DisableSubmission;
	}
}
