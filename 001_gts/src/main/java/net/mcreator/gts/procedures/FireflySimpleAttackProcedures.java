/*
 * Four scripted attacks for a Mob attacker (pred) that share one shape: mark "AttackCheck", pick a
 * firefly animation on GtsEntity instances, stop the mob and switch off its AI, face prey when one
 * is given, then queue the hit and, a little later, finishAnimation. The hit task runs only while
 * pred is alive, but the finishing task is queued with no alive check. The methods differ in their
 * animation names, their delays and in what the hit does.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.entity.GtsEntity;
import net.mcreator.gts.procedures.tidy.CommonProcedures;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class FireflySimpleAttackProcedures {
	/**
	 * Kick: the hit is queued at 20 and the finish at 30; the area attack is followed by two
	 * sounds through playSoundScaled.
	 */
	public static void runFireflyKick(LevelAccessor world, Entity prey, Mob pred) {
		if (pred == null) {
			return;
		}
		pred.getPersistentData().putBoolean("AttackCheck", true);
		if (pred instanceof GtsEntity _datEntSet)
			_datEntSet.setAnimationDecision("firefly.kicking");
		pred.setDeltaMovement(new Vec3(0, 0, 0));
        pred.setNoAi(true);
		// prey may be null; pred then keeps its current facing, but the attack still runs.
		if (prey != null) {
            pred.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(prey.getX(), prey.getY(), prey.getZ()));
        }
        CommonProcedures.clampXRot(pred);
        GtsMod.queueServerWork(20, () -> {
            if (pred.isAlive()) {
				CommonProcedures.aoeAttack(world, pred, 1.0, 0.4, 1.5, 0, true);
				AraSimpleAttackProcedures.playSoundScaled(world, pred, "entity.goat.ram_impact");
				AraSimpleAttackProcedures.playSoundScaled(world, pred, "entity.witch.throw");
            }
        });
		GtsMod.queueServerWork(30, () -> {
			AraSimpleAttackProcedures.finishAnimation(pred);
        });
    }

	public static void runFireflyStepping(LevelAccessor world, Entity prey, Mob pred) {
		if (pred == null) {
			return;
		}
		pred.getPersistentData().putBoolean("AttackCheck", true);
		if (pred instanceof GtsEntity _datEntSet)
			_datEntSet.setAnimationDecision("firefly.stepping");
		pred.setDeltaMovement(new Vec3(0, 0, 0));
        pred.setNoAi(true);
		if (prey != null) {
            pred.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(prey.getX(), prey.getY(), prey.getZ()));
        }
        CommonProcedures.clampXRot(pred);
        GtsMod.queueServerWork(30, () -> {
            if (pred.isAlive()) {
                // Falls back to 0 when pred has no SCALE attribute, which puts the particles at
                // pred's own position and makes their count 0.
                double predScale = pred.getAttributes().hasAttribute(Attributes.SCALE)
                    ? pred.getAttribute(Attributes.SCALE).getBaseValue()
                    : 0;
				CommonProcedures.aoeAttack(world, pred, 1.25, 0.4, 1.4, 1, false);
				if(world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.POOF, pred.getX() + pred.getLookAngle().x * 1.25d * predScale, pred.getY(), pred.getZ() + pred.getLookAngle().z * 1.25d * predScale, (int) (33 * predScale), 0.7 * predScale, 0, 0.7 * predScale, 0.1);
				AraSimpleAttackProcedures.playSoundScaled(world, pred, "entity.generic.explode");
            }
        });
		GtsMod.queueServerWork(40, () -> {
			AraSimpleAttackProcedures.finishAnimation(pred);
        });
    }

	public static void runFireflySit(LevelAccessor world, Entity prey, Mob pred) {
		if (pred == null) {
			return;
		}
		pred.getPersistentData().putBoolean("AttackCheck", true);
		if (pred instanceof GtsEntity _datEntSet)
			_datEntSet.setAnimationDecision("firefly.sitting");
		pred.setDeltaMovement(new Vec3(0, 0, 0));
        pred.setNoAi(true);
		if (prey != null) {
            pred.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(prey.getX(), prey.getY(), prey.getZ()));
        }
        CommonProcedures.clampXRot(pred);
        GtsMod.queueServerWork(30, () -> {
            if (pred.isAlive()) {
				// Sitting uses pinningAttack instead of aoeAttack, and its finish waits until 60,
				// twice the hit delay.
				CommonProcedures.pinningAttack(world, pred, 0, 0, 1.4, 0);
            }
        });
		GtsMod.queueServerWork(60, () -> {
			AraSimpleAttackProcedures.finishAnimation(pred);
			// Clears any forced pose on a player prey when the sit ends, whether or not pred is
			// still alive.
			if (prey instanceof Player _player)
				_player.setForcedPose(null);
        });
    }

	public static void runFireflySlash(LevelAccessor world, Entity prey, Mob pred) {
		if (pred == null) {
			return;
		}
		pred.getPersistentData().putBoolean("AttackCheck", true);
		if (pred instanceof GtsEntity _datEntSet)
			_datEntSet.setAnimationDecision("firefly.swordswing");
		pred.setDeltaMovement(new Vec3(0, 0, 0));
		pred.setNoAi(true);
		if (prey != null) {
            pred.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(prey.getX(), prey.getY(), prey.getZ()));
        }
        CommonProcedures.clampXRot(pred);
        GtsMod.queueServerWork(20, () -> {
            if (pred.isAlive()) {
                // Slash: the same hit as the kick except that 1.5 replaces 0.4 as the second
                // argument; its finish at 28 comes soonest of the four.
                CommonProcedures.aoeAttack(world, pred, 1.0, 1.5, 1.25, 0, true);
                AraSimpleAttackProcedures.playSoundScaled(world, pred, "entity.witch.throw");
                AraSimpleAttackProcedures.playSoundScaled(world, pred, "entity.player.attack.sweep");
            }
        });
		GtsMod.queueServerWork(28, () -> {
			AraSimpleAttackProcedures.finishAnimation(pred);
        });
    }
}
