package net.mcreator.gts.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.level.LevelAccessor;

public class TokiDroneSpawnProcedure {
	/**
	 * Sends a drone (a vex) from beside the giantess at her prey. The giantess owns it, and it
	 * lives 30 to 119 seconds, as an evoker's vexes do.
	 */
	public static void execute(LevelAccessor world, Entity prey, Entity pred) {
		if (prey == null || pred == null)
			return;
		if (world instanceof ServerLevel _level) {
			Vex drone = EntityType.VEX.create(_level);
			if (drone == null)
				return;
			drone.moveTo(pred.getX() + 1, pred.getY() + pred.getBbHeight() / 2, pred.getZ(), pred.getYRot(), 0);
			if (pred instanceof Mob owner)
				drone.setOwner(owner);
			if (prey instanceof LivingEntity target)
				drone.setTarget(target);
			drone.setLimitedLife(20 * (30 + _level.random.nextInt(90)));
			_level.addFreshEntity(drone);
		}
	}
}
