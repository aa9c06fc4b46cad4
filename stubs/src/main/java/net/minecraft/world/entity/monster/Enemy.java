// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: marks hostile entities (what tamed mobs and golems go after).
package net.minecraft.world.entity.monster;

public interface Enemy {
}
