/*
 * Applies spawning settings from the config screen to world-wide map variables: three boolean
 * toggles and one slider. handle chooses among them by control ID after the base handler runs.
 * Each public static setter writes GtsModVariables.MapVariables and then syncs it, so a change is
 * synced as soon as it is made.
 */
package net.mcreator.gts.network.handlers;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SpawningConfigHandler extends BasicConfigHandler {
	@Override
    public void handle(Player player, String buttonID, Double value, int x, int y, int z) {
        super.handle(player, buttonID, value, x, y, z);
		Level world = player.level();
        // Unmatched IDs fall through with no change and no sync. A null buttonID throws
        // NullPointerException from the String switch.
        switch (buttonID) {
			case "button:raid_size_increase" -> toggleRaidSizeIncrease(world);
			case "button:natural_spawn" -> toggleNaturalSpawn(world);
			// The slider named natural size writes GtsNaturalSpawnHeight, stored as sent with no
			// clamping.
			case "slider:natural_size" -> setNaturalSpawnSize(world, value);
			case "button:biome_dependent" -> toggleBiomeDependentSpawning(world);
        }
    }
	public static void toggleRaidSizeIncrease(LevelAccessor world) {
		// Flips the flag on each press: false to true, then back to false on the next.
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableRaidWaveSizeChange;
		GtsModVariables.MapVariables.get(world).DisableRaidWaveSizeChange = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Spawning: toggled raid wave size increase");
	}
	public static void toggleNaturalSpawn(LevelAccessor world) {
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableNaturalSpawn;
		GtsModVariables.MapVariables.get(world).DisableNaturalSpawn = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Spawning: toggled natural spawns");
	}
	public static void setNaturalSpawnSize(LevelAccessor world, Double value) {
		GtsModVariables.MapVariables.get(world).GtsNaturalSpawnHeight = value;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Spawning: set new natural spawn height " + value);
	}
	public static void toggleBiomeDependentSpawning(LevelAccessor world) {
		// Same read, negate and sync pattern, applied to DisableGtsBiomeSpawn.
		boolean currentState = GtsModVariables.MapVariables.get(world).DisableGtsBiomeSpawn;
		GtsModVariables.MapVariables.get(world).DisableGtsBiomeSpawn = !currentState;
		GtsModVariables.MapVariables.get(world).syncData(world);
		GtsMod.LOGGER.debug("Spawning: toggled biome dependent spawning");
	}
}
