/*
 * Turns the stored Toki turn speed into text for the config screen's readout by string
 * concatenation.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.level.LevelAccessor;

public class TokiTurnSpeedDisplayProcedure {
	public static String execute(LevelAccessor world) {
		return "" + GtsModVariables.MapVariables.get(world).Toki_TurnSpeed;
	}
}
