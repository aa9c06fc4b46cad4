/*
 * Returns the world's Toki_TurnSpeed as text by concatenating it onto an empty string.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.level.LevelAccessor;

public class GiantessTurnSpeedDisplayProcedure {
	public static String execute(LevelAccessor world) {
		return "" + GtsModVariables.MapVariables.get(world).Toki_TurnSpeed;
	}
}
