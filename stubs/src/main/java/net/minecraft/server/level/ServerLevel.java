// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the server's world: ticks, saves and loads its entities, keeps saved data, sends particles, knows its raids.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private static final Logger LOGGER = LogManager.getLogger();
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;
	/** Host setting: the raids going on; a position within 96 blocks of a raid's center is raided. */
	public final List<Raid> raids = new ArrayList<>();

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
		this.dataStorage = new DimensionDataStorage(server.getWorldFiles());
		CompoundTag saved = server.getWorldFiles().getOrDefault("entities", new CompoundTag());
		for (int i = 0; saved.contains(String.valueOf(i)); i++) {
			CompoundTag tag = saved.getCompound(String.valueOf(i));
			Entity entity = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(tag.getString("id"))).create(this);
			entity.load(tag);
			addFreshEntity(entity);
		}
	}

	/** Writes the level's entities to the world's files, players aside (they are saved apart). */
	public void saveEntities() {
		CompoundTag saved = new CompoundTag();
		int n = 0;
		for (Entity entity : getAllEntities())
			if (!(entity instanceof ServerPlayer)) {
				CompoundTag tag = new CompoundTag();
				entity.save(tag);
				saved.put(String.valueOf(n++), tag);
			}
		server.getWorldFiles().put("entities", saved);
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	@Override
	public List<ServerPlayer> players() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity entity : getAllEntities())
			if (entity instanceof ServerPlayer player)
				players.add(player);
		return players;
	}

	/**
	 * Only the entities are ticked and hasTimeLeft goes unused; Minecraft's level tick also runs
	 * time, weather, blocks and chunks.
	 */
	public void tick(BooleanSupplier hasTimeLeft) {
		tickEntities();
	}

	/** Sends particles to the players (logged); returns to how many. */
	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		// This stub only logs and counts every player in the level, however far away; Minecraft
		// sends a packet to each player within 32 blocks and counts those.
		LOGGER.info("[server] particles {} x{} at ({}, {}, {}) spread ({}, {}, {}) speed {}", particle.getType(), count, fmt(x), fmt(y), fmt(z), fmt(xDist), fmt(yDist), fmt(zDist), speed);
		return players().size();
	}

	public boolean isRaided(BlockPos pos) {
		return getRaidAt(pos) != null;
	}

	@Nullable
	public Raid getRaidAt(BlockPos pos) {
		Raid nearest = null;
		double best = 96 * 96;
		for (Raid raid : raids) {
			double d = raid.getCenter().distSqr(pos);
			if (d < best) {
				best = d;
				nearest = raid;
			}
		}
		return nearest;
	}
}
