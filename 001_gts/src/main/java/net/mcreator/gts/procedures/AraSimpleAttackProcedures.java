/*
 * Runs four single-strike melee attacks for a mob. Each marks it busy with AttackCheck, picks an
 * animation, stops it, turns off its AI and faces the source, then queues one strike after a short
 * delay and a reset a few steps later. Each strike calls CommonProcedures.aoeAttack and plays
 * sounds whose volume follows the mob's base SCALE. finishAnimation undoes the freeze, checking
 * only that the mob is still alive.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.entity.GtsEntity;
import net.mcreator.gts.procedures.tidy.CommonProcedures;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class AraSimpleAttackProcedures {

    /**
     * Low strike at delay 22, reset at 30. A null source only skips the facing step; a null mob
     * does nothing at all.
     */
    public static void runAraKnockback(LevelAccessor world, Entity source, Mob sourceentity) {
        if (sourceentity == null) return;
        sourceentity.getPersistentData().putBoolean("AttackCheck", true);
        if (sourceentity instanceof GtsEntity gtsAnim) gtsAnim.setAnimationDecision("Ara.LowAtk1");
        sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
        sourceentity.setNoAi(true);
        if (source != null)
            sourceentity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(source.getX(), source.getY(), source.getZ()));

        CommonProcedures.clampXRot(sourceentity);

        GtsMod.queueServerWork(22, () -> {
            if (sourceentity.isAlive()) {
                CommonProcedures.aoeAttack(world, sourceentity, 1, 0.4, 1.5, 0, true);
                playSoundScaled(world, sourceentity, "entity.goat.ram_impact");
                playSoundScaled(world, sourceentity, "entity.witch.throw");
            }
        });
        GtsMod.queueServerWork(30, () -> finishAnimation(sourceentity));
    }

    /**
     * Same pattern with the waist animation; strike at 20 and reset at 35.
     */
    public static void runAraMiddleKnockback(LevelAccessor world, Entity source, Mob sourceentity) {
        if (sourceentity == null) return;
        sourceentity.getPersistentData().putBoolean("AttackCheck", true);
        if (sourceentity instanceof GtsEntity gtsAnim) gtsAnim.setAnimationDecision("Ara.WaistAtk1");
        sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
        sourceentity.setNoAi(true);
        if (source != null)
            sourceentity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(source.getX(), source.getY(), source.getZ()));

        CommonProcedures.clampXRot(sourceentity);

        GtsMod.queueServerWork(20, () -> {
            if (sourceentity.isAlive()) {
                CommonProcedures.aoeAttack(world, sourceentity, 1, 1.5, 1.25, 0, true);
                playSoundScaled(world, sourceentity, "entity.goat.ram_impact");
                playSoundScaled(world, sourceentity, "entity.witch.throw");
            }
        });
        GtsMod.queueServerWork(35, () -> finishAnimation(sourceentity));
    }

    /**
     * Overhead hit that makes two aoeAttack calls differing only in the value 1.5 versus 2.5;
     * strike at 17, reset at 30.
     */
    public static void runAraUpperHit(LevelAccessor world, Entity source, Mob sourceentity) {
        if (sourceentity == null) return;
        sourceentity.getPersistentData().putBoolean("AttackCheck", true);
        if (sourceentity instanceof GtsEntity gtsAnim) gtsAnim.setAnimationDecision("Ara.AboveAttack1");
        sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
        sourceentity.setNoAi(true);
        if (source != null)
            sourceentity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(source.getX(), source.getY(), source.getZ()));

        CommonProcedures.clampXRot(sourceentity);

        GtsMod.queueServerWork(17, () -> {
            if (sourceentity.isAlive()) {
                CommonProcedures.aoeAttack(world, sourceentity, 1, 1.5, 1, 0, false);
                CommonProcedures.aoeAttack(world, sourceentity, 1, 2.5, 1, 0, false);
                playSoundScaled(world, sourceentity, "item.mace.smash_ground_heavy");
            }
        });
        GtsMod.queueServerWork(30, () -> finishAnimation(sourceentity));
    }

    /**
     * Stomp with a dust burst and an explosion sound; strike at 17, reset at 30.
     */
    public static void runAraStepping(LevelAccessor world, Entity source, Mob sourceentity) {
        if (sourceentity == null) return;
        sourceentity.getPersistentData().putBoolean("AttackCheck", true);
        if (sourceentity instanceof GtsEntity gtsAnim) gtsAnim.setAnimationDecision("Ara.LowAtk3");
        sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
        sourceentity.setNoAi(true);
        if (source != null)
            sourceentity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(source.getX(), source.getY(), source.getZ()));

        CommonProcedures.clampXRot(sourceentity);

        GtsMod.queueServerWork(17, () -> {
            if (sourceentity.isAlive()) {
                double predScale = sourceentity.getAttributes().hasAttribute(Attributes.SCALE) ? sourceentity.getAttribute(Attributes.SCALE).getBaseValue() : 0;
                CommonProcedures.aoeAttack(world, sourceentity, 1.25, 0.4, 1.4, 1, false);
                // POOF particles are centred 1.25 times scale ahead along the horizontal look,
                // with a count of 33 times scale (truncated) and a spread of 0.7 times scale on X
                // and Z. Scale 2 gives 66 particles 2.5 blocks ahead with spread 1.4. They are
                // only sent from a server world.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(ParticleTypes.POOF, sourceentity.getX() + 1.25 * sourceentity.getLookAngle().x * predScale, sourceentity.getY(), sourceentity.getZ() + 1.25 * sourceentity.getLookAngle().z * predScale, (int) (33 * predScale), 0.7 * predScale, 0, 0.7 * predScale, 0.1);
                playSoundScaled(world, sourceentity, "entity.generic.explode");
            }
        });
        GtsMod.queueServerWork(30, () -> finishAnimation(sourceentity));
    }

    /**
     * Volume equals the base SCALE, so a scale-3 mob is heard at volume 3 and one without SCALE at
     * volume 0; pitch stays 1. IDs without a namespace, like the ones passed here, parse into the
     * minecraft namespace.
     */
    public static void playSoundScaled(LevelAccessor world, Mob sourceentity, String soundPath) {
        double predScale = sourceentity.getAttributes().hasAttribute(Attributes.SCALE) ? sourceentity.getAttribute(Attributes.SCALE).getBaseValue() : 0;
        SoundEvent soundEvent = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(soundPath));
        if (world instanceof Level _level) {
            // With a null player the server plays the sound for all nearby players; a client world
            // only plays it locally.
            if (!_level.isClientSide())
                _level.playSound(null, BlockPos.containing(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ()), soundEvent, SoundSource.HOSTILE, (float) predScale, 1);
            else
                _level.playLocalSound(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ(), soundEvent, SoundSource.HOSTILE, (float) predScale, 1, false);
        }
    }

    /**
     * Runs only if the mob is alive; it then turns AI back on and clears AttackCheck and the
     * animation.
     */
    public static void finishAnimation(Mob sourceentity) {
        if (sourceentity.isAlive()) {
            sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
            sourceentity.setNoAi(false);
            sourceentity.getPersistentData().putBoolean("AttackCheck", false);
            if (sourceentity instanceof GtsEntity gtsAnim) gtsAnim.setAnimationDecision("empty");
        }
    }
}
