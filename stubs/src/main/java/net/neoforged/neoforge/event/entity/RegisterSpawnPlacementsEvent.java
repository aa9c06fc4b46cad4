// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: mod bus event where mods say where and when their mobs may spawn.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
	/** REPLACE sets the rule; AND and OR combine the predicate with the one already there. */
	public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacementType placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
		SpawnPlacements.SpawnPredicate<T> combined = predicate;
		SpawnPlacements.SpawnPredicate<T> previous = SpawnPlacements.getPredicate(entityType);
		if (previous != null && operation == Operation.AND)
			combined = (type, level, spawnType, pos, random) -> previous.test(type, level, spawnType, pos, random) && predicate.test(type, level, spawnType, pos, random);
		else if (previous != null && operation == Operation.OR)
			combined = (type, level, spawnType, pos, random) -> previous.test(type, level, spawnType, pos, random) || predicate.test(type, level, spawnType, pos, random);
		SpawnPlacements.register(entityType, placementType, heightmap, combined);
	}

	public enum Operation {
		REPLACE, OR, AND
	}
}
