// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: what a mob can see; the flat world has nothing to hide behind.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
	private final Mob mob;

	public Sensing(Mob mob) {
		this.mob = mob;
	}

	public boolean hasLineOfSight(Entity entity) {
		return entity.level() == mob.level() && !entity.isRemoved();
	}
}
