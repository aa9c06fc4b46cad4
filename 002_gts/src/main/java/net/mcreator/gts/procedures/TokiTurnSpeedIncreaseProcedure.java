package net.mcreator.gts.procedures;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.level.LevelAccessor;

public class TokiTurnSpeedIncreaseProcedure {
	public static void execute(LevelAccessor world) {
		// Upper bound is 60, the top of the turn speed slider. At 60 or above, nothing changes and no sync is sent.
		if (GtsModVariables.MapVariables.get(world).Toki_TurnSpeed < 60) {
			GtsModVariables.MapVariables.get(world).Toki_TurnSpeed = GtsModVariables.MapVariables.get(world).Toki_TurnSpeed + 1;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
