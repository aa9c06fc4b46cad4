/*
 * Shared setup for the mod's tests: one host for all of them, and before each test a new world and
 * player, the overworld and its map settings, which tests then change directly. Helpers spawn by
 * command at y=0 and read an entity's base scale.
 */
package net.mcreator.gts;

import org.junit.jupiter.api.BeforeEach;

import net.mcreator.gts.network.GtsModVariables.MapVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.registries.DeferredHolder;
import standin.StandInHost;

/** The mod as the stand-in host loads it, with a new world and player for each test. */
abstract class GtsHostTest {
	/**
	 * Started once when the class loads and never restarted; only the world is new per test.
	 */
	static final StandInHost host = StandInHost.start();
	ServerLevel level;
	ServerPlayer player;
	MapVariables vars;

	@BeforeEach
	void newWorld() {
		player = host.newWorld("Steve");
		host.tick();
		level = host.server().overworld();
		vars = MapVariables.get(level);
	}

	<T extends Entity> T spawn(DeferredHolder<EntityType<?>, EntityType<T>> type, double x, double z) {
		// BlockPos.containing floors x and z, so spawn(TOKI, 12.5, 0) lands at block (12, 0, 0).
		return type.get().spawn(level, BlockPos.containing(x, 0, z), MobSpawnType.COMMAND);
	}

	static double scale(LivingEntity entity) {
		return entity.getAttribute(Attributes.SCALE).getBaseValue();
	}
}
