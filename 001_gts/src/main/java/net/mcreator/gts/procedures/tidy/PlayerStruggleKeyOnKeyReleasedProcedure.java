/*
 * Handles the release of the struggle key by a player riding another entity, on the server only.
 * For an untamed giantess holder, each release adds to the holder's TargetStruggleCount. Once
 * hasPlayerEscaped finds the count at or above a threshold set by the holder's scale and the
 * world's EscapeDifficulty, the escape action matching the holder's class runs. For a tamed
 * giantess standing on the ground, the key makes it jump instead.
 */
package net.mcreator.gts.procedures.tidy;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.entity.AraEntity;
import net.mcreator.gts.entity.CandyEntity;
import net.mcreator.gts.entity.TokiEntity;
import net.mcreator.gts.network.GtsModVariables;
import net.mcreator.gts.procedures.PlayerStruggleAraActionProcedure;
import net.mcreator.gts.procedures.PlayerStruggleCandyActionProcedure;
import net.mcreator.gts.procedures.PlayerStruggleTokiActionProcedure;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class PlayerStruggleKeyOnKeyReleasedProcedure {

    public static void execute(LevelAccessor world, Entity player) {
        if (!world.isClientSide() && player != null && player.getVehicle() != null) {
            Entity holder = player.getVehicle();
            boolean holderIsGts = holder.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("gts:untamedgiantess")));
            boolean holderIsTamedGts = holder.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("gts:tamedgiantess")));
            if (holder instanceof LivingEntity gts) {
                double gtsScale = gts.getAttributes().hasAttribute(Attributes.SCALE)
                        ? gts.getAttribute(Attributes.SCALE).getBaseValue()
                        : 0.0;

                if (holderIsGts
                        && player.isAlive()
                        && gts.isAlive()
                ) {
                    if (GtsModVariables.MapVariables.get(world).ChancedBasedGrabEscape) {
                        // Mth.nextInt includes both ends, so each release adds 0 or 1 at even
                        // odds, and the threshold in hasPlayerEscaped is halved to match.
                        int chance = Mth.nextInt(RandomSource.create(), 0, 1);
                        gts.getPersistentData().putDouble("TargetStruggleCount", (chance + gts.getPersistentData().getDouble("TargetStruggleCount")));
                    } else {
                        gts.getPersistentData().putDouble("TargetStruggleCount", (1f + gts.getPersistentData().getDouble("TargetStruggleCount")));
                    }

                    if (hasPlayerEscaped(gts, world))
                        letPlayerEscape(world, gts, player);
                } else if (holderIsTamedGts && gts.onGround()) {
                    // Upward speed grows with scale: scale 20 gives 1 + 20 / 10 = 3.
                    gts.setDeltaMovement(new Vec3(0, 1f + (gtsScale / 10f), 0));
                }
            }
        }
    }

    /**
     * Only TokiEntity, CandyEntity and AraEntity have escape actions. Any other holder is left as
     * it is after the threshold is met, so later releases keep reaching this method.
     */
    private static void letPlayerEscape(LevelAccessor world, LivingEntity gts, Entity player) {
        GtsMod.LOGGER.debug("Letting player escape");

        if (gts instanceof TokiEntity) {
            PlayerStruggleTokiActionProcedure.execute(world, gts, player);
        } else if (gts instanceof CandyEntity) {
            PlayerStruggleCandyActionProcedure.execute(world, gts, player);
        } else if (gts instanceof AraEntity) {
            PlayerStruggleAraActionProcedure.execute(world, gts, player);
        }
    }

    /**
     * Also called by CommonVoreProcedures.queueVore to tell an escape from a failed grab.
     */
    public static boolean hasPlayerEscaped(Entity gts, LevelAccessor world) {
        var gtsScale = 0.0;
        if (gts instanceof LivingEntity livingGts && livingGts.getAttributes().hasAttribute(Attributes.SCALE))
            gtsScale = livingGts.getAttribute(Attributes.SCALE).getBaseValue();

        double escapeDifficulty = GtsModVariables.MapVariables.get(world).EscapeDifficulty;
        int neededEscapeAttempts;

        if (GtsModVariables.MapVariables.get(world).ChancedBasedGrabEscape) {
            // Example: scale 8 and EscapeDifficulty 2 need (int)(0.5 * 8 * 2) = 8 presses in
            // chance mode and 16 otherwise. The cast truncates, and a holder with no scale
            // attribute needs 0, so any count passes.
            neededEscapeAttempts = (int) ((0.5D * gtsScale) * escapeDifficulty);
        } else {
            neededEscapeAttempts = (int) ((1f * gtsScale) * escapeDifficulty);
        }

        return gts.getPersistentData().getDouble("TargetStruggleCount") >= neededEscapeAttempts;
    }
}
