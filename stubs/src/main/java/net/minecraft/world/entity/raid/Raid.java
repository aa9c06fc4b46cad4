// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a raid on a village; the host makes one (ServerLevel.raids) and sets how many waves have come.
package net.minecraft.world.entity.raid;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class Raid {
	private final BlockPos center;
	/** Host setting: the waves (groups) spawned so far. */
	public int groupsSpawned;

	public Raid(int id, ServerLevel level, BlockPos center) {
		this.center = center;
	}

	public BlockPos getCenter() {
		return center;
	}

	public int getGroupsSpawned() {
		return groupsSpawned;
	}
}
