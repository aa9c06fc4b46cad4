// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the keys of the vanilla biomes the mod names, and plains.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public abstract class Biomes {
	public static final ResourceKey<Biome> PLAINS = register("plains");
	public static final ResourceKey<Biome> TAIGA = register("taiga");
	public static final ResourceKey<Biome> SNOWY_TAIGA = register("snowy_taiga");
	public static final ResourceKey<Biome> OLD_GROWTH_PINE_TAIGA = register("old_growth_pine_taiga");
	public static final ResourceKey<Biome> OLD_GROWTH_SPRUCE_TAIGA = register("old_growth_spruce_taiga");
	public static final ResourceKey<Biome> CHERRY_GROVE = register("cherry_grove");
	public static final ResourceKey<Biome> THE_END = register("the_end");
	public static final ResourceKey<Biome> END_HIGHLANDS = register("end_highlands");
	public static final ResourceKey<Biome> END_MIDLANDS = register("end_midlands");
	public static final ResourceKey<Biome> SMALL_END_ISLANDS = register("small_end_islands");
	public static final ResourceKey<Biome> END_BARRENS = register("end_barrens");

	private static ResourceKey<Biome> register(String name) {
		return ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name));
	}
}
