/*
 * Four breach attacks for a giantess mob. Each one freezes her, sets a breach animation and the
 * AttackCheck and ExplosionImmunityCheck flags, and turns her toward the prey. It then queues two
 * server tasks: one sets off explosions scaled by her base SCALE, and a later one restores
 * movement, AI, flags and the empty animation. The lower and trapped variants use the private
 * explosion helpers, while middle and upper fire a single blast. In the lower, middle and upper
 * variants a HostileGtsEntity may also call TokiDroneSpawnProcedure on hard difficulty.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.entity.GtsEntity;
import net.mcreator.gts.entity.HostileGtsEntity;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class TokiBreachProcedures {
    public static void runLowerBreach(LevelAccessor world, Entity prey, Mob pred) {
        if (prey == null || pred == null) return;
        // The attack runs when both map flags DisableTokiBreach and DisableTamedGiantessBreach are
        // off, and always for a HostileGtsEntity whatever the flags.
        if ((!GtsModVariables.MapVariables.get(world).DisableTokiBreach && !GtsModVariables.MapVariables.get(world).DisableTamedGiantessBreach) || pred instanceof HostileGtsEntity) {
            if (pred instanceof GtsEntity gts) gts.setAnimationDecision("Toki.LowerBreach");
            pred.setDeltaMovement(new Vec3(0, 0, 0));
            // NoAi keeps her still and also stops GtsTickUpdateProcedure's lock-on turning and
            // ranged check, while the explicit lookAt below still turns her.
            pred.setNoAi(true);
            (pred.getPersistentData()).putBoolean("AttackCheck", true);
            (pred.getPersistentData()).putBoolean("ExplosionImmunityCheck", true);
            pred.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(prey.getX(), prey.getY(), prey.getZ()));
            // Explosions come at tick 20 and the restore at tick 33. Each task checks that pred is
            // alive, so a dead giantess gets neither the explosions nor the restore.
            GtsMod.queueServerWork(20, () -> {
                if (pred.isAlive()) {
                    spawnLowerExplosion(world, pred);
                    // Mth.nextInt with bounds 1 and 3 is inclusive, so the drone call has a
                    // one-in-three chance. It applies only to hostile giantesses on hard
                    // difficulty with DisableDrone off.
                    if (pred instanceof HostileGtsEntity && Mth.nextInt(RandomSource.create(), 1, 3) == 3 && !GtsModVariables.MapVariables.get(world).DisableDrone && world.getDifficulty() == Difficulty.HARD)
                        TokiDroneSpawnProcedure.execute(world, prey, pred);
                }
            });
            GtsMod.queueServerWork(33, () -> {
                if (pred.isAlive()) {
                    // Restore step: velocity is zeroed again, AI comes back on, both flags are
                    // cleared and the animation is reset to empty.
                    pred.setDeltaMovement(new Vec3(0, 0, 0));
                    pred.setNoAi(false);
                    (pred.getPersistentData()).putBoolean("ExplosionImmunityCheck", false);
                    (pred.getPersistentData()).putBoolean("AttackCheck", false);
                    if (pred instanceof GtsEntity gts) gts.setAnimationDecision("empty");
                }
            });
        }
    }

    public static void runMiddleBreach(LevelAccessor world, Entity prey, Mob pred) {
        if (prey == null || pred == null) return;
        if ((!GtsModVariables.MapVariables.get(world).DisableTokiBreach && !GtsModVariables.MapVariables.get(world).DisableTamedGiantessBreach) || pred instanceof HostileGtsEntity) {
            if (pred instanceof GtsEntity gts) gts.setAnimationDecision("Toki.MiddleBreach");
            pred.setNoAi(true);
            pred.setDeltaMovement(new Vec3(0, 0, 0));
            (pred.getPersistentData()).putBoolean("AttackCheck", true);
            (pred.getPersistentData()).putBoolean("ExplosionImmunityCheck", true);
            pred.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(prey.getX(), prey.getY(), prey.getZ()));
            // Same gate and freeze as the lower breach; here the blast fires at tick 15 and the
            // restore at tick 30.
            GtsMod.queueServerWork(15, () -> {
                if (pred.isAlive()) {
                    if (world instanceof Level _level && !_level.isClientSide()) {
                        double Scale = (pred.getAttributes().hasAttribute(Attributes.SCALE)) ? pred.getAttribute(Attributes.SCALE).getBaseValue() : 0.0;
                        // One blast sits Scale blocks ahead along the look direction at twice
                        // Scale in height, with power 2*Scale. At scale 2, facing level, it is 2
                        // blocks ahead and 4 up with power 4.
                        _level.explode(null, pred.getX() + Scale * pred.getLookAngle().x, pred.getY() + 2 * Scale, pred.getZ() + Scale * pred.getLookAngle().z, (float) (2 * Scale), Level.ExplosionInteraction.MOB);
                    }
                    if (pred instanceof HostileGtsEntity && Mth.nextInt(RandomSource.create(), 1, 3) == 3 && !GtsModVariables.MapVariables.get(world).DisableDrone && world.getDifficulty() == Difficulty.HARD)
                        TokiDroneSpawnProcedure.execute(world, prey, pred);
                }
            });
            GtsMod.queueServerWork(30, () -> {
                if (pred.isAlive()) {
                    pred.setDeltaMovement(new Vec3(0, 0, 0));
                    pred.setNoAi(false);
                    (pred.getPersistentData()).putBoolean("ExplosionImmunityCheck", false);
                    (pred.getPersistentData()).putBoolean("AttackCheck", false);
                    if (pred instanceof GtsEntity gts) gts.setAnimationDecision("empty");
                }
            });
        }
    }

    public static void runUpperBreach(LevelAccessor world, Entity prey, Mob pred) {
        if (prey == null || pred == null) return;
        if ((!GtsModVariables.MapVariables.get(world).DisableTokiBreach && !GtsModVariables.MapVariables.get(world).DisableTamedGiantessBreach) || pred instanceof HostileGtsEntity) {
            if (pred instanceof GtsEntity gts) gts.setAnimationDecision("Toki.UpperBreach");
            pred.setNoAi(true);
            pred.setDeltaMovement(new Vec3(0, 0, 0));
            (pred.getPersistentData()).putBoolean("AttackCheck", true);
            (pred.getPersistentData()).putBoolean("ExplosionImmunityCheck", true);
            pred.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(prey.getX(), prey.getY(), prey.getZ()));
            // Timing here is 25 ticks to the blast and 40 to the restore.
            GtsMod.queueServerWork(25, () -> {
                if (pred.isAlive()) {
                    if (world instanceof Level _level && !_level.isClientSide()) {
                        double Scale = (pred.getAttributes().hasAttribute(Attributes.SCALE)) ? pred.getAttribute(Attributes.SCALE).getBaseValue() : 0.0;
                        // Differs from the middle breach only in height, 3*Scale: at scale 2 the
                        // blast is 6 blocks above her feet with power 4.
                        _level.explode(null, pred.getX() + Scale * pred.getLookAngle().x, pred.getY() + 3 * Scale, pred.getZ() + Scale * pred.getLookAngle().z, (float) (2 * Scale), Level.ExplosionInteraction.MOB);
                    }
                    if (pred instanceof HostileGtsEntity && Mth.nextInt(RandomSource.create(), 1, 3) == 3 && !GtsModVariables.MapVariables.get(world).DisableDrone && world.getDifficulty() == Difficulty.HARD)
                        TokiDroneSpawnProcedure.execute(world, prey, pred);
                }
            });
            GtsMod.queueServerWork(40, () -> {
                if (pred.isAlive()) {
                    pred.setDeltaMovement(new Vec3(0, 0, 0));
                    pred.setNoAi(false);
                    (pred.getPersistentData()).putBoolean("ExplosionImmunityCheck", false);
                    (pred.getPersistentData()).putBoolean("AttackCheck", false);
                    if (pred instanceof GtsEntity gts) gts.setAnimationDecision("empty");
                }
            });
        }
    }

    public static void runTrappedBreach(LevelAccessor world, Entity prey, Mob pred) {
        // Only pred is required. With a null prey she simply does not turn, and this variant makes
        // no drone roll.
        if (pred == null) return;
        if ((!GtsModVariables.MapVariables.get(world).DisableTokiBreach && !GtsModVariables.MapVariables.get(world).DisableTamedGiantessBreach) || pred instanceof HostileGtsEntity) {
            if (pred instanceof GtsEntity gts) gts.setAnimationDecision("Toki.TrappedBreach");
            pred.setDeltaMovement(new Vec3(0, 0, 0));
            pred.setNoAi(true);
            (pred.getPersistentData()).putBoolean("AttackCheck", true);
            (pred.getPersistentData()).putBoolean("ExplosionImmunityCheck", true);
            if (prey != null)
                pred.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(prey.getX(), prey.getY(), prey.getZ()));
            // The longest sequence: the explosion column at tick 35 and the restore at tick 70.
            GtsMod.queueServerWork(35, () -> {
                if (pred.isAlive()) {
                    spawnTrappedExplosion(world, pred);
                }
            });
            GtsMod.queueServerWork(70, () -> {
                if (pred.isAlive()) {
                    pred.setDeltaMovement(new Vec3(0, 0, 0));
                    if (pred instanceof GtsEntity gts) gts.setAnimationDecision("empty");
                    pred.setNoAi(false);
                    (pred.getPersistentData()).putBoolean("ExplosionImmunityCheck", false);
                    (pred.getPersistentData()).putBoolean("AttackCheck", false);
                }
            });
        }
    }

    // Chain of explosions stepping from body height down to the ground in front of the giantess
    private static void spawnLowerExplosion(LevelAccessor world, Mob pred) {
        if (pred == null) return;
        if (!world.isClientSide()) {
            double Scale = (pred.getAttributes().hasAttribute(Attributes.SCALE)) ? pred.getAttribute(Attributes.SCALE).getBaseValue() : 0.0;
            // The start point is one unit of the look vector ahead at height Scale. The end point
            // is 1.2*Scale look units ahead at foot level.
            double X = pred.getX() + pred.getLookAngle().x;
            double Y = pred.getY() + Scale;
            double Z = pred.getZ() + pred.getLookAngle().z;
            double X2 = pred.getX() + Scale * 1.2 * pred.getLookAngle().x;
            double Y2 = pred.getY();
            double Z2 = pred.getZ() + Scale * 1.2 * pred.getLookAngle().z;

            // The unit vector from start to end is stepped 1.5 blocks per explosion, (int) Scale
            // times. A scale below 1, including the 0 read when SCALE is absent, gives no
            // explosions.
            double Magnitude = new Vec3(X, Y, Z).distanceTo(new Vec3(X2, Y2, Z2));
            double Vx = (X2 - X) / Magnitude;
            double Vy = (Y2 - Y) / Magnitude;
            double Vz = (Z2 - Z) / Magnitude;
            // Example at scale 3, facing level: the start is 1 block ahead and 3 up, the end is
            // 3.6 ahead at the feet, about 3.97 apart. There are three blasts 1.5 blocks apart,
            // each of power 3.5*atan(1), about 2.75, and the power stays below about 5.5 however
            // large the scale.
            for (int index0 = 0; index0 < (int) Scale; index0++) {
                if (world instanceof Level _level && !_level.isClientSide())
                    _level.explode(null, X, Y, Z, (float) (3.5 * Math.atan(Scale / 3)), Level.ExplosionInteraction.MOB);
                X += Vx * 1.5;
                Y += Vy * 1.5;
                Z += Vz * 1.5;
            }
        }
    }

    // Column of explosions rising straight up from the giantess
    private static void spawnTrappedExplosion(LevelAccessor world, Mob pred) {
        if (pred == null) return;
        if (!world.isClientSide()) {
            double Scale = (pred.getAttributes().hasAttribute(Attributes.SCALE)) ? pred.getAttribute(Attributes.SCALE).getBaseValue() : 0.0;
            // Blasts start at half the scale above her feet and climb 2.6 blocks each, (int) Scale
            // of them, with the same power formula as the lower chain. At scale 4 they are at
            // heights 2, 4.6, 7.2 and 9.8, each of power about 3.24.
            double Y = (Scale / 2);

            for (int index0 = 0; index0 < (int) Scale; index0++) {
                if (world instanceof Level _level && !_level.isClientSide())
                    _level.explode(null, pred.getX(), pred.getY() + Y, pred.getZ(), (float) (3.5 * Math.atan(Scale / 3)), Level.ExplosionInteraction.MOB);
                Y += 2.6;
            }
        }
    }
}
