package net.mcreator.gts.procedures;

import net.mcreator.gts.entity.TamedGtsEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TamedGtsPlayerBreachProcedure {
	/**
	 * The breach key: the tamed giantess the player rides does the trapped breach, facing her
	 * target if she has one. runTrappedBreach checks the breach settings itself.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getVehicle() instanceof TamedGtsEntity tamedGts)
			TokiBreachProcedures.runTrappedBreach(world, tamedGts.getTarget(), tamedGts);
	}
}
