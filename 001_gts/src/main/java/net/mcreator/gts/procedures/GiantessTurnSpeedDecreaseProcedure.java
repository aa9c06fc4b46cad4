/*
 * Lowers the world's Toki_TurnSpeed by one and syncs it, but only while the value is above 1, so 3
 * becomes 2 and 1 stays 1.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.level.LevelAccessor;

public class GiantessTurnSpeedDecreaseProcedure {
	public static void execute(LevelAccessor world) {
		if (GtsModVariables.MapVariables.get(world).Toki_TurnSpeed > 1) {
			GtsModVariables.MapVariables.get(world).Toki_TurnSpeed -= 1;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
