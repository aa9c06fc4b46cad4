/*
 * Spawn predicates built on one shared check. common requires natural spawning to be enabled in
 * the world settings, a raw light level of 4 or less one block above the spawn point, and, in
 * overworld-tagged biomes only, sky access from the position. toki, candy and ara also require
 * their home biomes unless the world's DisableGtsBiomeSpawn option lifts the biome rule, while
 * firefly uses the shared check alone.
 */
package net.mcreator.gts.procedures.tidy;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;

public class SpawnConditions {

    public static final TagKey<Biome> OVERWORLD = TagKey.create(Registries.BIOME, ResourceLocation.parse("minecraft:is_overworld"));
    public static final TagKey<Biome> TOKI_BIOME = TagKey.create(Registries.BIOME, ResourceLocation.parse("minecraft:is_taiga"));
    /**
     * A ResourceLocation with no namespace parses into the minecraft namespace, so this matches
     * the vanilla cherry_grove biome by its key rather than through a tag.
     */
    public static final ResourceLocation CANDY_BIOME = ResourceLocation.parse("cherry_grove");


    public static boolean toki(LevelAccessor world, double x, double y, double z) {
        Holder<Biome> biome = world.getBiome(BlockPos.containing(x, y, z));
        return common(world, x, y, z)
                && (GtsModVariables.MapVariables.get(world).DisableGtsBiomeSpawn
                || biome.is(TOKI_BIOME));
    }

    public static boolean candy(LevelAccessor world, double x, double y, double z) {
        Holder<Biome> biome = world.getBiome(BlockPos.containing(x, y, z));
        return common(world, x, y, z)
                && (GtsModVariables.MapVariables.get(world).DisableGtsBiomeSpawn
                || biome.is(CANDY_BIOME));
    }

    public static boolean ara(LevelAccessor world, double x, double y, double z) {
        Holder<Biome> biome = world.getBiome(BlockPos.containing(x, y, z));
        // Any of the four listed End biomes qualifies, and they parse into the minecraft namespace
        // the same way.
        return common(world, x, y, z)
                && (GtsModVariables.MapVariables.get(world).DisableGtsBiomeSpawn
                || biome.is(ResourceLocation.parse("end_barrens"))
                || biome.is(ResourceLocation.parse("small_end_islands"))
                || biome.is(ResourceLocation.parse("end_highlands"))
                || biome.is(ResourceLocation.parse("end_midlands")));
    }

    public static boolean firefly(LevelAccessor world, double x, double y, double z) {
        return common(world, x, y, z);
    }

    private static boolean common(LevelAccessor world, double x, double y, double z) {
        Holder<Biome> biome = world.getBiome(BlockPos.containing(x, y, z));
        // Outside the overworld tag the sky rule is skipped entirely, which lets spawns in the End
        // pass.
        boolean skyCheck = !biome.is(OVERWORLD) || world.canSeeSkyFromBelowWater(BlockPos.containing(x, y, z));
        // Light is read one block above the given y, so a spawn at y 64 is judged by the light at
        // y 65.
        boolean darkEnough = world.getMaxLocalRawBrightness(BlockPos.containing(x, y + 1, z)) <= 4;
        boolean spawningEnabled = !GtsModVariables.MapVariables.get(world).DisableNaturalSpawn;

        return skyCheck && darkEnough && spawningEnabled;
    }

}
