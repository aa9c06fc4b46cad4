// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a server-side world (where mobs are spawned).
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel getLevel();
}
