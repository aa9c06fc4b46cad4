/*
 * Lowers the world's natural spawn height by one only while it is above 1, then calls syncData on
 * the changed map variables.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.level.LevelAccessor;

public class GtsNaturalHeightDecreaseProcedure {
	public static void execute(LevelAccessor world) {
		if (GtsModVariables.MapVariables.get(world).GtsNaturalSpawnHeight > 1) {
			GtsModVariables.MapVariables.get(world).GtsNaturalSpawnHeight = GtsModVariables.MapVariables.get(world).GtsNaturalSpawnHeight - 1;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
