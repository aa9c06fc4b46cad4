// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a mob that walks to places (the usual base of a land mob).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
	protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}
}
