// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: where a mob can be placed when it spawns (on the ground, in water ...).
package net.minecraft.world.entity;

public interface SpawnPlacementType {
}
