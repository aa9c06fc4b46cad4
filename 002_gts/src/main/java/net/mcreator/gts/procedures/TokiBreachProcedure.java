/*
 * Runs a timed breach attack for the attacking entity (sourceentity) against entity, and only on
 * the server. It halts the attacker, turns off its AI and attack flag, marks it immune to
 * explosions and turns it toward the target. Two queued tasks then use that state: at delay 35 a
 * column of explosions goes off in front of it, and at delay 70 the animation and flags are
 * restored. Each task first checks that the attacker is still alive.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.entity.TokiEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class TokiBreachProcedure {
	/**
	 * Returns at once if either entity is null, since the target gives the aim point and the
	 * attacker gives the explosion positions.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if ((entity == null || sourceentity == null))
			return;
		if (!world.isClientSide()) {
			if (sourceentity instanceof TokiEntity _datEntSetS)
				_datEntSetS.getEntityData().set(TokiEntity.DATA_AnimationDecision, ("Breach"));
			sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
			if (sourceentity instanceof Mob _entity)
				_entity.setNoAi(true);
			if (sourceentity instanceof TokiEntity _datEntSetS)
				_datEntSetS.getEntityData().set(TokiEntity.DATA_AttackCheck, false);
			if (sourceentity instanceof TokiEntity _datEntSetS)
				_datEntSetS.getEntityData().set(TokiEntity.DATA_ExplosionImmunityCheck, true);
			// Aims the attacker so that the later explosions, which are offset along getLookAngle,
			// land toward the target.
			sourceentity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity.getX()), (entity.getY()), (entity.getZ())));
			GtsMod.queueServerWork(35, () -> {
				if (sourceentity.isAlive()) {
					// Four power-4 explosions are stacked at +8, +6, +4 and +2 above the attacker,
					// each 4 blocks ahead horizontally; facing +x, for example, every centre sits
					// at x+4. The null first argument gives no source entity.
					if (world instanceof Level _level && !_level.isClientSide())
						_level.explode(null, sourceentity.getX() + sourceentity.getLookAngle().x * 4, sourceentity.getY() + 8, sourceentity.getZ() + sourceentity.getLookAngle().z * 4, 4, (Level.ExplosionInteraction.MOB));
					if (world instanceof Level _level && !_level.isClientSide())
						_level.explode(null, sourceentity.getX() + sourceentity.getLookAngle().x * 4, sourceentity.getY() + 6, sourceentity.getZ() + sourceentity.getLookAngle().z * 4, 4, (Level.ExplosionInteraction.MOB));
					if (world instanceof Level _level && !_level.isClientSide())
						_level.explode(null, sourceentity.getX() + sourceentity.getLookAngle().x * 4, sourceentity.getY() + 4, sourceentity.getZ() + sourceentity.getLookAngle().z * 4, 4, (Level.ExplosionInteraction.MOB));
					if (world instanceof Level _level && !_level.isClientSide())
						_level.explode(null, sourceentity.getX() + sourceentity.getLookAngle().x * 4, sourceentity.getY() + 2, sourceentity.getZ() + sourceentity.getLookAngle().z * 4, 4, (Level.ExplosionInteraction.MOB));
				}
			});
			// Undoes the setup at twice the explosion delay, so the explosion immunity set earlier
			// is still active when the blasts go off.
			GtsMod.queueServerWork(70, () -> {
				if (sourceentity.isAlive()) {
					if (sourceentity instanceof TokiEntity _datEntSetS)
						_datEntSetS.getEntityData().set(TokiEntity.DATA_AnimationDecision, ("empty"));
					if (sourceentity instanceof Mob _entity)
						_entity.setNoAi(false);
					if (sourceentity instanceof TokiEntity _datEntSetS)
						_datEntSetS.getEntityData().set(TokiEntity.DATA_ExplosionImmunityCheck, false);
					if (sourceentity instanceof TokiEntity _datEntSetS)
						_datEntSetS.getEntityData().set(TokiEntity.DATA_AttackCheck, true);
				}
			});
		}
	}
}
