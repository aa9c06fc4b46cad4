/*
 * Returns the world's natural spawn height as text for display.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.level.LevelAccessor;

public class GtsNaturalHeightDisplayProcedure {
	public static String execute(LevelAccessor world) {
		return ("" + GtsModVariables.MapVariables.get(world).GtsNaturalSpawnHeight);
	}
}
