/*
 * Lowers the stored Toki turn speed by one while it is above 1, so 1 is the floor, and syncs only
 * when it changes.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.level.LevelAccessor;

public class TokiTurnSpeedDecreaseProcedure {
	public static void execute(LevelAccessor world) {
		// A value of 2 becomes 1; a value of 1 or less is left as it is, with no sync.
		if (GtsModVariables.MapVariables.get(world).Toki_TurnSpeed > 1) {
			GtsModVariables.MapVariables.get(world).Toki_TurnSpeed = GtsModVariables.MapVariables.get(world).Toki_TurnSpeed - 1;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
