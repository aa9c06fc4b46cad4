/*
 * Scripts a predator mob grabbing, shrinking and swallowing a prey entity as a chain of delayed
 * tasks. runVoreStart freezes the predator and resets its struggle count, and the queue methods
 * then schedule the grab, message, sound, shrink and swallow steps through GtsMod.queueServerWork.
 * Most later steps first check that the prey still rides a living predator. Shared state lives in
 * persistent data flags (BeingGrabbed on the prey; AttackCheck, TargetStruggleCount and
 * ThrowingTarget on the predator) and in the predator's AI-off flag, which the closing steps turn
 * back on. queueVore hands off to eatPrey and then queueVoreEnd, which may roll queueBelch.
 */
package net.mcreator.gts.procedures.tidy;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.entity.GtsEntity;
import net.mcreator.gts.init.GtsModMobEffects;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class CommonVoreProcedures {

    /**
     * Freezes the predator facing the prey and starts the timer effect; timerTicks is the effect
     * length in ticks. The struggle count is reset so presses from an earlier grab do not count
     * toward this escape.
     */
    public static void runVoreStart(Entity prey,
                                    Mob pred,
                                    String animation,
                                    int timerTicks)
    {
        // BeingGrabbed marks the prey and AttackCheck marks the predator for the whole sequence.
        // queueVore, eatPrey and queueVoreEnd clear them again, and queueBelch only acts while
        // AttackCheck is false.
        prey.getPersistentData().putBoolean("BeingGrabbed", true);
        pred.getPersistentData().putBoolean("AttackCheck", true);
        pred.getPersistentData().putDouble("TargetStruggleCount", 0);
        pred.setDeltaMovement(new Vec3(0, 0, 0));
        // AI stays off until queueVoreEnd, the failed-grab branch of queueVore or the belch
        // release turns it back on. Zeroing the motion first stops the predator from sliding while
        // it is frozen.
        pred.setNoAi(true);
        pred.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(prey.getX(), prey.getY(), prey.getZ()));
        if (pred instanceof GtsEntity gts)
            gts.setAnimationDecision(animation);
        // The timer effect is added only on the server side, while the animation decision above is
        // set on either side.
        if (!pred.level().isClientSide())
            pred.addEffect(new MobEffectInstance(GtsModMobEffects.GTS_TIMER, timerTicks, 1, false, false));
    }

    /**
     * Mounts the prey on the predator after grabDelay ticks, unless the predator has died or the
     * prey's type is in the gts:giantessfaction tag, so prey of that tag is never mounted here.
     */
    public static void queueGrab(Entity prey,
                                 Mob pred,
                                 int grabDelay)
    {
        GtsMod.queueServerWork(grabDelay, () -> {
            if (pred.isAlive() && !prey.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("gts:giantessfaction")))) {
                prey.setShiftKeyDown(false);
                prey.startRiding(pred);
                // Levels the pitch and copies the yaw into the body and head rotations, both
                // current and previous-tick values, so the predator faces straight ahead with no
                // interpolated turn.
                pred.setXRot(0f);
                pred.setYBodyRot(pred.getYRot());
                pred.setYHeadRot(pred.getYRot());
                pred.yRotO = pred.getYRot();
                pred.xRotO = pred.getXRot();
                pred.yBodyRotO = pred.getYRot();
                pred.yHeadRotO = pred.getYRot();
            }
        });
    }

    /**
     * After messageDelay ticks, shows the escape hint on the action bar (the true argument), and
     * only to a player prey still riding a living predator.
     */
    public static void queueEscapeMessage(Entity prey,
                                          Mob pred,
                                          int messageDelay)
    {
        GtsMod.queueServerWork(messageDelay, () -> {
            if (prey.getVehicle() == pred && pred.isAlive()) {
                if ((prey instanceof Player _player) && !_player.level().isClientSide()) {
                    _player.displayClientMessage(Component.literal("Press <Space> Repeatedly To Escape!"), true);
                }
            }
        });
    }

    /**
     * Plays the fixed lick sound at pos after lickDelay ticks, only if the grab is still in place
     * by then.
     */
    public static void queueLickSound(LevelAccessor world,
                                      Vec3 pos,
                                      Entity prey,
                                      Mob pred,
                                      int lickDelay)
    {
        GtsMod.queueServerWork(lickDelay, () -> {
            if (prey.getVehicle() == pred && pred.isAlive()) {
                Level _level = (world instanceof Level _l) ? _l : null;
                SoundEvent _sndevt = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("gts:toki.lick"));
                // Volume and pitch follow the predator's base scale. At scale 10 the sound plays
                // at volume 10 and pitch 1 - 10 * 0.02 = 0.8, so bigger predators are louder and
                // deeper. With no scale attribute the volume is 0.
                float predScale = (float) (pred.getAttributes().hasAttribute(Attributes.SCALE) ? pred.getAttribute(Attributes.SCALE).getBaseValue() : 0.0);
                if (_level != null) {
                    if (!_level.isClientSide()) {
                        // The server call passes no excluded player, so it goes to nearby
                        // listeners; the client branch plays only locally.
                        _level.playSound(null, BlockPos.containing(pos.x, pos.y, pos.z), _sndevt, SoundSource.HOSTILE, predScale, 1.0F - predScale * 0.02f);
                    } else {
                        _level.playLocalSound(pos.x, pos.y, pos.z, _sndevt, SoundSource.HOSTILE, predScale, 1.0F - predScale * 0.02f, false);
                    }
                }
            }
        });
    }

    /**
     * Gives the shrink effect for shrinkDuration ticks at amplifier amp. When withSpitOverlay is
     * set it also adds a 60-tick spit overlay.
     */
    public static void queueShrink(Entity prey,
                                   Mob pred,
                                   int shrinkDelay,
                                   int shrinkDuration,
                                   int amp,
                                   boolean withSpitOverlay)
    {
        GtsMod.queueServerWork(shrinkDelay, () -> {
            // Both shrink effects are skipped if the prey has left the predator or the predator
            // has died before the delay runs out.
            if (prey.getVehicle() == pred && pred.isAlive()) {
                if ((prey instanceof LivingEntity _entity) && !_entity.level().isClientSide()) {
                    _entity.addEffect(new MobEffectInstance(GtsModMobEffects.GTS_SHRINK_EFFECT, shrinkDuration, amp));
                    if (withSpitOverlay) {
                        _entity.addEffect(new MobEffectInstance(GtsModMobEffects.GIANTESS_SPIT_OVERLAY_EFFECT, 60, 1, false, false));
                    }
                }
            }
        });
    }

    /**
     * After eatDelay ticks, either swallows the prey (if it still rides the predator and both are
     * alive) or, for a grab that ended another way, restores the predator unless an escape is
     * already under way.
     */
    public static void queueVore(LevelAccessor world,
                                 Vec3 pos,
                                 Entity prey,
                                 Mob pred,
                                 int eatDelay,
                                 String voreSound,
                                 int voreEnd,
                                 String voreAnimation,
                                 int voreBelch,
                                 String belchAnimation,
                                 String belchSound,
                                 boolean fullSize)
    {
        GtsMod.queueServerWork(eatDelay, () -> {
            if (prey.getVehicle() == pred && pred.isAlive() && prey.isAlive()) {
                eatPrey(prey, pred, world, pos.x, pos.y, pos.z, voreSound);
                queueVoreEnd(world, pos, pred, voreEnd, voreAnimation, voreBelch, belchAnimation, belchSound, fullSize);
                // eatPrey deals the killing damage, but a prey that survives it is dismounted here
                // so it is not left riding the predator.
                if (prey.isAlive()) {
                    prey.stopRiding();
                }
            } else if (pred.isAlive()) {
                // Skipped while an escape animation is running or the struggle count already meets
                // the escape threshold, which leaves that case to the escape path; otherwise it
                // clears the grab flags and wakes the predator.
                if (!CommonVoreProcedures.isRunningEscapeAnyEscapeAnimation(pred) && !PlayerStruggleKeyOnKeyReleasedProcedure.hasPlayerEscaped(pred, world)) {
                    prey.getPersistentData().putBoolean("BeingGrabbed", false);
                    pred.getPersistentData().putBoolean("AttackCheck", false);
                    pred.setDeltaMovement(new Vec3(0, 0, 0));
                    pred.setNoAi(false);
                    if (pred instanceof GtsEntity gts)
                        gts.setAnimationDecision("empty");
                }
            }
        });
    }

    /**
     * With voreEnd > 0 the predator plays voreAnimation for voreEnd ticks before it is released;
     * with zero or less it is released at once. Either way, queueBelch then runs with a 1-in-3
     * chance.
     */
    public static void queueVoreEnd(LevelAccessor world,
                                    Vec3 pos,
                                    Mob pred,
                                    int voreEnd,
                                    String voreAnimation,
                                    int voreBelch,
                                    String belchAnimation,
                                    String belchSound,
                                    boolean fullSize)
    {
        if (voreEnd > 0) {
            if (pred instanceof GtsEntity gts)
                gts.setAnimationDecision(voreAnimation);
            // fullSize adds Resistance at amplifier 2 (level III) for the length of the end
            // animation, on the server side only.
            if (fullSize && !pred.level().isClientSide()) {
                pred.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, voreEnd, 2, false, false));
            }
            GtsMod.queueServerWork(voreEnd, () -> {
                if (pred instanceof GtsEntity gts)
                    gts.setAnimationDecision("empty");
                pred.getPersistentData().putBoolean("AttackCheck", false);
                // Only the delayed path sets ThrowingTarget; the immediate branch below leaves it
                // untouched.
                pred.getPersistentData().putBoolean("ThrowingTarget", true);
                pred.setDeltaMovement(new Vec3(0, 0, 0));
                pred.setNoAi(false);
                queueBelch(world, pos, pred, voreBelch, belchAnimation, 3, belchSound);
            });
        } else {
            if (pred instanceof GtsEntity gts)
                gts.setAnimationDecision("empty");
            pred.getPersistentData().putBoolean("AttackCheck", false);
            pred.setDeltaMovement(new Vec3(0, 0, 0));
            pred.setNoAi(false);
            queueBelch(world, pos, pred, voreBelch, belchAnimation, 3, belchSound);
        }
    }

    /**
     * Rolls a 1-in-belchChance chance. On a hit, and unless the world's DisableBelch setting is
     * on, it waits 20 ticks, freezes the predator in belchAnimation, plays belchSound 5 ticks
     * later and releases the predator belchDuration ticks after the freeze.
     */
    public static void queueBelch(LevelAccessor world,
                        Vec3 pos,
                        Mob pred,
                        int belchDuration,
                        String belchAnimation,
                        int belchChance,
                        String belchSound)
    {
        if (pred == null)
            return;
        // Mth.nextInt includes both ends, so with belchChance 3 num is 1, 2 or 3 and a belch
        // happens one time in three; a belchChance of 1 always passes.
        int num = Mth.nextInt(RandomSource.create(), 1, belchChance);
        if (num == 1) {
            if (GtsModVariables.MapVariables.get(world).DisableBelch == false) {
                GtsMod.queueServerWork(20, () -> {
                    // If a new grab has set AttackCheck during the 20-tick wait, the belch is
                    // dropped so it does not take over that predator.
                    if (!pred.getPersistentData().getBoolean("AttackCheck")) {
                        if (pred instanceof GtsEntity gts)
                            gts.setAnimationDecision(belchAnimation);
                        pred.setDeltaMovement(new Vec3(0, 0, 0));
                        pred.setNoAi(true);
                        pred.setXRot(0f);
                        pred.setYBodyRot(pred.getYRot());
                        pred.setYHeadRot(pred.getYRot());
                        pred.yRotO = pred.getYRot();
                        pred.xRotO = pred.getXRot();
                        pred.yBodyRotO = pred.getYRot();
                        pred.yHeadRotO = pred.getYRot();

                        GtsMod.queueServerWork(5, () -> {
                            Level _level = (world instanceof Level _l) ? _l : null;
                            SoundEvent _sndevt = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(belchSound));
                            float predScale = (float) (pred.getAttributes().hasAttribute(Attributes.SCALE) ? pred.getAttribute(Attributes.SCALE).getBaseValue() : 0.0);
                            if (_level != null) {
                                if (!_level.isClientSide()) {
                                    _level.playSound(null,
                                            BlockPos.containing(pos), _sndevt, SoundSource.HOSTILE,
                                            predScale, 1.0F - predScale * 0.02f);
                                } else {
                                    _level.playLocalSound(pos.x,pos.y,pos.z,
                                            _sndevt, SoundSource.HOSTILE, predScale, 1.0F - predScale * 0.02f, false);
                                }
                            }
                        });

                        // After belchDuration ticks the predator is released, but only if it is still
                        // alive.
                        GtsMod.queueServerWork(belchDuration, () -> {
                            if (pred.isAlive()) {
                                pred.setDeltaMovement(new Vec3(0, 0, 0));
                                pred.setNoAi(false);
                                if (pred instanceof GtsEntity gts)
                                    gts.setAnimationDecision("empty");
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Returns true while the predator's current animation is one of the four listed escape or
     * anger animations, and false for any mob that is not a GtsEntity. queueVore uses it to tell
     * an escape in progress from a plain failed grab.
     */
    public static boolean isRunningEscapeAnyEscapeAnimation(Mob pred) {
        if (pred instanceof GtsEntity gts) {
            String gtsAnimation = gts.getAnimationDecision();
            if (gtsAnimation.equals("Toki.Angry"))
                return true;
            if (gtsAnimation.equals("candy.angry"))
                return true;
            if (gtsAnimation.equals("Ara.PreyEscape"))
                return true;
            if (gtsAnimation.equals("Ara.PreyEscape2"))
                return true;
            return false;
        }
        return false;
    }

    /**
     * Kills the prey with MAGIC damage whose death message names the prey and the predator through
     * the death.attack.vore key, then heals the predator and plays swallowSound at (x, y, z).
     */
    public static void eatPrey(Entity prey,
                               Mob pred,
                               LevelAccessor world,
                               double x,
                               double y,
                               double z,
                               String swallowSound)
    {
        if (prey instanceof Player _player) {
            // With the world's EatDestroysInventory option on, a player prey's inventory is
            // emptied before the damage, so those items are not dropped on death.
            if (GtsModVariables.MapVariables.get(world).EatDestroysInventory) {
                _player.getInventory().clearContent();
            }
            // The damage is Integer.MAX_VALUE as a float, far above normal health, so a hit that
            // is not blocked kills. The anonymous DamageSource only overrides the death message.
            _player.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MAGIC)) {
                @Override
                public Component getLocalizedDeathMessage(LivingEntity _msgEntity) {
                    return Component.translatable("death.attack.vore", prey.getDisplayName().getString(),
                            pred.getDisplayName().getString());
                }
            }, 2147483647f);
        } else if (prey instanceof LivingEntity _livingEntity) {
            _livingEntity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MAGIC)) {
                @Override
                public Component getLocalizedDeathMessage(LivingEntity _msgEntity) {
                    return Component.translatable("death.attack.vore", prey.getDisplayName().getString(),
                            pred.getDisplayName().getString());
                }
            }, 2147483647f);
        }
        prey.getPersistentData().putBoolean("BeingGrabbed", false);
        // Heals the predator by a tenth of its max health, so a max of 100 gives +10.
        // LivingEntity.setHealth clamps to the maximum, so a predator at full health stays full.
        pred.setHealth(pred.getHealth() + (pred.getMaxHealth() / 10f));
        Level _level = (world instanceof Level _l) ? _l : null;
        SoundEvent _sndevt = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(swallowSound));
        float predScale = (float) (pred.getAttributes().hasAttribute(Attributes.SCALE) ? pred.getAttribute(Attributes.SCALE).getBaseValue() : 0.0);
        if (_level != null) {
            if (!_level.isClientSide()) {
                _level.playSound(null,
                        BlockPos.containing(x, y, z), _sndevt, SoundSource.HOSTILE,
                        predScale, 1.0F - predScale * 0.02f);
            } else {
                _level.playLocalSound(x, y, z, _sndevt, SoundSource.HOSTILE,
                        predScale, 1.0F - predScale * 0.02f, false);
            }
        }
    }
}
