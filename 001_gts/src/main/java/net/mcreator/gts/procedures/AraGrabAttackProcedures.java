/*
 * Runs the four grab attacks of a large mob. Each one freezes the grabber, marks both entities
 * with persistent-data flags, and queues a timeline of delayed server tasks. The tasks seat the
 * target on the grabber, prompt a player to struggle, deal timed hits and then release or throw
 * it. Every queued step rechecks that the grabber is alive, and the hit and release steps also
 * check that the target still rides it, so a target that dismounts early skips the rest. All
 * delays count from the call, not from one another; finishGrab, queued last, hands control back to
 * the AI, and runBite does the same reset inline.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.entity.GtsEntity;
import net.mcreator.gts.init.GtsModMobEffects;
import net.mcreator.gts.procedures.tidy.CommonProcedures;
import net.mcreator.gts.procedures.tidy.PlayerStruggleKeyOnKeyReleasedProcedure;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class AraGrabAttackProcedures {

    /**
     * Holds the victim for four hits at delays 65, 95, 125 and 155, then drops it. Here source is
     * the victim and sourceentity the grabber; a null for either does nothing. The damage steps
     * cast the grabber to Mob.
     */
    public static void runGrab1(LevelAccessor world, Entity source, Entity sourceentity) {
        if (source == null || sourceentity == null)
            return;

        // BeingGrabbed marks the victim and AttackCheck marks the busy grabber; nothing in this
        // class clears BeingGrabbed.
        source.getPersistentData().putBoolean("BeingGrabbed", true);
        sourceentity.getPersistentData().putBoolean("AttackCheck", true);
        if (sourceentity instanceof GtsEntity gtsAnim)
            gtsAnim.setAnimationDecision("Ara.LowAtk2");

        // Motion is zeroed and AI is switched off so the grabber holds still during the animation.
        // finishGrab switches AI back on.
        sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
        if (sourceentity instanceof Mob mobNoAi)
            mobNoAi.setNoAi(true);
        sourceentity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(source.getX(), source.getY(), source.getZ()));

        // Zeroed on every grab so a count left over from an earlier grab does not carry into this
        // one.
        sourceentity.getPersistentData().putDouble("TargetStruggleCount", 0.0);

        // Aliases captured by the queued lambdas below; they refer to the same objects as the
        // parameters.
        Entity grabber = sourceentity;
        Entity target = source;

        // The effect lasts 180 ticks at amplifier 1 with no ambient flag and no particles, and it
        // is only added on the server side.
        if (grabber instanceof LivingEntity livingGrabber && !livingGrabber.level().isClientSide()) {
            livingGrabber.addEffect(
                new MobEffectInstance(GtsModMobEffects.GTS_TIMER, 180, 1, false, false)
            );
        }

        CommonProcedures.clampXRot(sourceentity);

        // At delay 25 the victim leaves any vehicle it is on and is seated on the grabber; shift
        // is cleared first, as sneaking is how a rider leaves a vehicle.
        GtsMod.queueServerWork(25, () -> {
            // If the grabber died during the wind-up, the victim is never mounted, so every later
            // step's rider check fails and only the cleanup runs.
            if (grabber.isAlive()) {
                target.setShiftKeyDown(false);
                target.stopRiding();
                target.startRiding(grabber);
                grabber.setYRot(grabber.getYRot());
                // Pitch goes to zero and the previous-tick yaw and pitch are set to the current
                // values, so body, head and view snap level instead of interpolating from the old
                // angles.
                grabber.setXRot(0.0F);
                grabber.setYBodyRot(grabber.getYRot());
                grabber.setYHeadRot(grabber.getYRot());
                grabber.yRotO = grabber.getYRot();
                grabber.xRotO = grabber.getXRot();
                if (grabber instanceof LivingEntity livingEntity) {
                    livingEntity.yBodyRotO = livingEntity.getYRot();
                    livingEntity.yHeadRotO = livingEntity.getYRot();
                }
            }
        });

        // The escape hint appears only if the victim still rides the grabber at delay 30; the true
        // flag sends it to the action bar.
        GtsMod.queueServerWork(30,
            () -> {
                if (grabber.isAlive() && target.getVehicle() == grabber) {
                    if (target instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("Press <Space> Repeatedly To Escape!"), true);
                }
            });

        // A victim that leaves the grabber before a hit step takes no damage from that step or any
        // later one, but the cleanup at 175 is still queued.
        GtsMod.queueServerWork(65,
            () -> {
                if (grabber.isAlive() && target.getVehicle() == grabber)
                    applyDamage(world, source, (Mob) sourceentity);
            });
        GtsMod.queueServerWork(95,
            () -> {
                if (grabber.isAlive() && target.getVehicle() == grabber)
                    applyDamage(world, source, (Mob) sourceentity);
            });
        GtsMod.queueServerWork(125,
            () -> {
                if (grabber.isAlive() && target.getVehicle() == grabber)
                    applyDamage(world, source, (Mob) sourceentity);
            });

        // The last hit also needs a living victim; it then sets ThrowingTarget and dismounts the
        // victim with no throw velocity, unlike runGrab2 and runGrab3.
        GtsMod.queueServerWork(155, () -> {
            if (grabber.isAlive() && target.isAlive() && target.getVehicle() == grabber) {
                applyDamage(world, source, (Mob) sourceentity);
                grabber.getPersistentData().putBoolean("ThrowingTarget", true);
                target.stopRiding();
            }
        });
        // Cleanup is queued whatever happens to the hits. See finishGrab for when it actually
        // resets.
        GtsMod.queueServerWork(175, () -> finishGrab(sourceentity, world));
    }

    /**
     * Same setup as runGrab1 with another animation. The victim is mounted at 24 and hit at 70 and
     * 100, then thrown downward at 125; cleanup follows at 175.
     */
    public static void runGrab2(LevelAccessor world, Entity source, Entity sourceentity) {
        if (source == null || sourceentity == null)
            return;

        source.getPersistentData().putBoolean("BeingGrabbed", true);
        sourceentity.getPersistentData().putBoolean("AttackCheck", true);
        if (sourceentity instanceof GtsEntity gtsAnim)
            gtsAnim.setAnimationDecision("Ara.LowAtk4");

        sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
        if (sourceentity instanceof Mob mobNoAi)
            mobNoAi.setNoAi(true);
        sourceentity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(source.getX(), source.getY(), source.getZ()));

        Entity grabber = sourceentity;
        Entity target = source;

        if (grabber instanceof LivingEntity livingGrabber && !livingGrabber.level().isClientSide()) {
            livingGrabber.addEffect(
                new MobEffectInstance(GtsModMobEffects.GTS_TIMER, 180, 1, false, false)
            );
        }
        sourceentity.getPersistentData().putDouble("TargetStruggleCount", 0.0);

        CommonProcedures.clampXRot(sourceentity);

        GtsMod.queueServerWork(24, () -> {
            if (grabber.isAlive()) {
                target.setShiftKeyDown(false);
                // Unlike runGrab1, the victim is not first taken off a vehicle it may already be
                // riding.
                target.startRiding(grabber);
                grabber.setYRot(grabber.getYRot());
                grabber.setXRot(0.0F);
                grabber.setYBodyRot(grabber.getYRot());
                grabber.setYHeadRot(grabber.getYRot());
                grabber.yRotO = grabber.getYRot();
                grabber.xRotO = grabber.getXRot();
                if (grabber instanceof LivingEntity livingEntity) {
                    livingEntity.yBodyRotO = livingEntity.getYRot();
                    livingEntity.yHeadRotO = livingEntity.getYRot();
                }
            }
        });

        GtsMod.queueServerWork(30,
            () -> {
                if (grabber.isAlive() && target.getVehicle() == grabber) {
                    if (target instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("Press <Space> Repeatedly To Escape!"), true);
                }
            });

        GtsMod.queueServerWork(70,
            () -> {
                if (grabber.isAlive() && target.getVehicle() == grabber)
                    applyDamage(world, source, (Mob) sourceentity);
            });
        GtsMod.queueServerWork(100,
            () -> {
                if (grabber.isAlive() && target.getVehicle() == grabber)
                    applyDamage(world, source, (Mob) sourceentity);
            });

        GtsMod.queueServerWork(125, () -> {
            if (grabber.isAlive() && target.isAlive() && target.getVehicle() == grabber) {
                grabber.getPersistentData().putBoolean("ThrowingTarget", true);
                target.stopRiding();
                // A preset fall distance of 30 makes the landing count as a long fall, so fall
                // damage adds to the throw.
                target.fallDistance = 30;
                // Velocity scales with the grabber's base SCALE: 0.1 times scale along its
                // horizontal look and -0.5 times scale downward. With scale 4 looking due +X that
                // gives (0.4, -2.0, 0). Without a SCALE attribute all three parts are 0 and the
                // victim just drops.
                target.setDeltaMovement(new Vec3(
                    0.1 * grabber.getLookAngle().x * (grabber instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0),
                    -0.5 * (grabber instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0),
                    0.1 * grabber.getLookAngle().z * (grabber instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0)));
                // One step after the dismount, hurtMarked is set, which makes the server send the
                // victim's new velocity to its client.
                GtsMod.queueServerWork(1, () -> target.hurtMarked = true);
            }
        });
        GtsMod.queueServerWork(175, () -> finishGrab(sourceentity, world));
    }

    /**
     * Follows the same timeline as runGrab2 (mount at 24, hits at 70 and 100, throw at 125,
     * cleanup at 175); only the animation name differs.
     */
    public static void runGrab3(LevelAccessor world, Entity source, Entity sourceentity) {
        if (source == null || sourceentity == null)
            return;

        source.getPersistentData().putBoolean("BeingGrabbed", true);
        sourceentity.getPersistentData().putBoolean("AttackCheck", true);
        if (sourceentity instanceof GtsEntity gtsAnim)
            gtsAnim.setAnimationDecision("Ara.WaistAtk2");

        sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
        if (sourceentity instanceof Mob mobNoAi)
            mobNoAi.setNoAi(true);
        sourceentity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(source.getX(), source.getY(), source.getZ()));

        Entity grabber = sourceentity;
        Entity target = source;

        if (grabber instanceof LivingEntity livingGrabber && !livingGrabber.level().isClientSide()) {
            livingGrabber.addEffect(
                new MobEffectInstance(GtsModMobEffects.GTS_TIMER, 180, 1, false, false)
            );
        }
        sourceentity.getPersistentData().putDouble("TargetStruggleCount", 0.0);

        CommonProcedures.clampXRot(sourceentity);

        GtsMod.queueServerWork(24, () -> {
            if (grabber.isAlive()) {
                target.setShiftKeyDown(false);
                target.startRiding(grabber);
                grabber.setYRot(grabber.getYRot());
                grabber.setXRot(0.0F);
                grabber.setYBodyRot(grabber.getYRot());
                grabber.setYHeadRot(grabber.getYRot());
                grabber.yRotO = grabber.getYRot();
                grabber.xRotO = grabber.getXRot();
                if (grabber instanceof LivingEntity livingEntity) {
                    livingEntity.yBodyRotO = livingEntity.getYRot();
                    livingEntity.yHeadRotO = livingEntity.getYRot();
                }
            }
        });

        GtsMod.queueServerWork(30,
            () -> {
                if (grabber.isAlive() && target.getVehicle() == grabber) {
                    if (target instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("Press <Space> Repeatedly To Escape!"), true);
                }
            });

        GtsMod.queueServerWork(70,
            () -> {
                if (grabber.isAlive() && target.getVehicle() == grabber)
                    applyDamage(world, source, (Mob) sourceentity);
            });
        GtsMod.queueServerWork(100,
            () -> {
                if (grabber.isAlive() && target.getVehicle() == grabber)
                    applyDamage(world, source, (Mob) sourceentity);
            });

        GtsMod.queueServerWork(125, () -> {
            if (grabber.isAlive() && target.isAlive() && target.getVehicle() == grabber) {
                grabber.getPersistentData().putBoolean("ThrowingTarget", true);
                target.stopRiding();
                target.fallDistance = 30;
                target.setDeltaMovement(new Vec3(
                    0.1 * grabber.getLookAngle().x * (grabber instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0),
                    -0.5 * (grabber instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0),
                    0.1 * grabber.getLookAngle().z * (grabber instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0)));
                GtsMod.queueServerWork(1, () -> target.hurtMarked = true);
            }
        });
        GtsMod.queueServerWork(175, () -> finishGrab(sourceentity, world));
    }

    /**
     * A shorter single-bite grab: mount at 20, hint at 25, one bite at 35, release at 45 and reset
     * at 55; the timer effect runs 60 ticks instead of 180.
     */
    public static void runBite(LevelAccessor world, Entity source, Entity sourceentity) {
        if (source == null || sourceentity == null)
            return;

        source.getPersistentData().putBoolean("BeingGrabbed", true);
        sourceentity.getPersistentData().putBoolean("AttackCheck", true);
        if (sourceentity instanceof GtsEntity gtsAnim)
            gtsAnim.setAnimationDecision("Ara.WaistAtk3");

        sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
        if (sourceentity instanceof Mob mobNoAi)
            mobNoAi.setNoAi(true);
        sourceentity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(source.getX(), source.getY(), source.getZ()));

        Entity grabber = sourceentity;
        Entity target = source;

        if (grabber instanceof LivingEntity livingGrabber && !livingGrabber.level().isClientSide()) {
            livingGrabber.addEffect(new MobEffectInstance(GtsModMobEffects.GTS_TIMER, 60, 1, false, false));
        }
        sourceentity.getPersistentData().putDouble("TargetStruggleCount", 0.0);

        CommonProcedures.clampXRot(sourceentity);

        GtsMod.queueServerWork(20, () -> {
            if (grabber.isAlive()) {
                target.setShiftKeyDown(false);
                target.startRiding(grabber);
                grabber.setYRot(grabber.getYRot());
                grabber.setXRot(0.0F);
                grabber.setYBodyRot(grabber.getYRot());
                grabber.setYHeadRot(grabber.getYRot());
                grabber.yRotO = grabber.getYRot();
                grabber.xRotO = grabber.getXRot();
                if (grabber instanceof LivingEntity livingEntity) {
                    livingEntity.yBodyRotO = livingEntity.getYRot();
                    livingEntity.yHeadRotO = livingEntity.getYRot();
                }
            }
        });

        GtsMod.queueServerWork(25,
            () -> {
                if (grabber.isAlive() && target.getVehicle() == grabber) {
                    if (target instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("Press <Space> Repeatedly To Escape!"), true);
                }
            });

        GtsMod.queueServerWork(35, () -> {
            if (grabber.isAlive() && target.getVehicle() == grabber && grabber instanceof LivingEntity gtsLivingEnt) {
                // Bite damage is (current ATTACK_DAMAGE + 1) times base SCALE, whereas applyDamage
                // uses current SCALE times base ATTACK_DAMAGE. With attack 5 and scale 2 the bite
                // deals 12, and a grabber without SCALE deals 0.
                float predScale = (float) (gtsLivingEnt.getAttributes().hasAttribute(Attributes.SCALE) ? gtsLivingEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0);
                float atkDmg = (float) (gtsLivingEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? gtsLivingEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0);
                target.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), grabber), (atkDmg + 1) * predScale);
            }
        });

        GtsMod.queueServerWork(45, () -> {
            if (grabber.isAlive() && target.isAlive() && target.getVehicle() == grabber) {
                grabber.getPersistentData().putBoolean("ThrowingTarget", true);
                target.stopRiding();
                // One step after the dismount, the victim moves to the grabber's Y and keeps its
                // own X and Z; for a server player, the connection teleport also resyncs the
                // client's position.
                GtsMod.queueServerWork(1, () -> {
                    target.teleportTo(target.getX(), grabber.getY(), target.getZ());
                    if (target instanceof ServerPlayer serverPlayer)
                        serverPlayer.connection.teleport(target.getX(), grabber.getY(), target.getZ(), target.getYRot(), target.getXRot());
                });
            }
        });

        // Same checks and resets as finishGrab, written out here.
        GtsMod.queueServerWork(55, () -> {
            if (grabber.isAlive() && !PlayerStruggleKeyOnKeyReleasedProcedure.hasPlayerEscaped(grabber, world)) {
                grabber.setDeltaMovement(new Vec3(0, 0, 0));
                if (grabber instanceof Mob grabberMob)
                    grabberMob.setNoAi(false);
                grabber.getPersistentData().putBoolean("AttackCheck", false);
                if (grabber instanceof GtsEntity gtsAnim)
                    gtsAnim.setAnimationDecision("empty");
            }
        });
    }

    /**
     * Deals current SCALE times base ATTACK_DAMAGE as a mob attack from the grabber. Scale 2 and
     * attack 5 give 10, and a missing attribute makes the damage 0.
     */
    private static void applyDamage(LevelAccessor world, Entity source, Mob sourceentity) {
        float predScale = (float) (sourceentity.getAttributes().hasAttribute(Attributes.SCALE) ? sourceentity.getAttribute(Attributes.SCALE).getValue() : 0);
        float atkDmg = (float) (sourceentity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? sourceentity.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
        source.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity), predScale * atkDmg);
    }

    /**
     * The reset is skipped when the grabber has died or hasPlayerEscaped returns true, and in
     * either case AI, AttackCheck and the animation are left as they were. It never touches
     * BeingGrabbed or ThrowingTarget.
     */
    private static void finishGrab(Entity grabber, LevelAccessor world) {
        if (grabber.isAlive() && !PlayerStruggleKeyOnKeyReleasedProcedure.hasPlayerEscaped(grabber, world)) {
            grabber.setDeltaMovement(new Vec3(0, 0, 0));
            if (grabber instanceof Mob grabberMob)
                grabberMob.setNoAi(false);
            grabber.getPersistentData().putBoolean("AttackCheck", false);
            if (grabber instanceof GtsEntity gtsAnim)
                gtsAnim.setAnimationDecision("empty");
        }
    }
}
