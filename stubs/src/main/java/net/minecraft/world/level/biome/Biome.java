// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a biome; the stand-in knows biomes only by their key and tags (see Level.getBiome).
package net.minecraft.world.level.biome;

public final class Biome {
}
