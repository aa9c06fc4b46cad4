// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a world: its entities, ticked each tick, on a flat floor; light, sky, biome and difficulty are settings the host sets.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
	private static final Logger LOGGER = LogManager.getLogger();
	// The vanilla tags of the biomes the stand-in knows (BIOME_TAGS), as the vanilla data gives them.
	private static final Map<ResourceKey<Biome>, Set<String>> BIOME_TAGS = Map.ofEntries(
			Map.entry(Biomes.PLAINS, Set.of("is_overworld")),
			Map.entry(Biomes.TAIGA, Set.of("is_overworld", "is_taiga")),
			Map.entry(Biomes.SNOWY_TAIGA, Set.of("is_overworld", "is_taiga")),
			Map.entry(Biomes.OLD_GROWTH_PINE_TAIGA, Set.of("is_overworld", "is_taiga")),
			Map.entry(Biomes.OLD_GROWTH_SPRUCE_TAIGA, Set.of("is_overworld", "is_taiga")),
			Map.entry(Biomes.CHERRY_GROVE, Set.of("is_overworld")),
			Map.entry(Biomes.THE_END, Set.of("is_end")),
			Map.entry(Biomes.END_HIGHLANDS, Set.of("is_end")),
			Map.entry(Biomes.END_MIDLANDS, Set.of("is_end")),
			Map.entry(Biomes.SMALL_END_ISLANDS, Set.of("is_end")),
			Map.entry(Biomes.END_BARRENS, Set.of("is_end")));
	private static final Map<ResourceKey<Biome>, Holder<Biome>> BIOMES = new HashMap<>();

	static {
		// Vanilla sounds, items and effects are also looked up by id, so their classes (which register them) load first.
		for (Class<?> c : List.of(SoundEvents.class, net.minecraft.world.item.Items.class, net.minecraft.world.effect.MobEffects.class))
			try {
				Class.forName(c.getName(), true, c.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
	}

	private final boolean isClientSide;
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final DamageSources damageSources = new DamageSources();
	public final RandomSource random = RandomSource.create();
	private long gameTime;

	// Host settings: the world is the same everywhere, a flat floor at floorY with nothing on it.
	public double floorY = 0;
	public int rawBrightness = 15;
	public boolean canSeeSky = true;
	public ResourceKey<Biome> biome = Biomes.PLAINS;
	public Difficulty difficulty = Difficulty.NORMAL;

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	@Override
	@Nullable
	public MinecraftServer getServer() {
		return null;
	}

	@Override
	public RandomSource getRandom() {
		return random;
	}

	public long getGameTime() {
		return gameTime;
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	// ---- entities

	/** Adds a new entity (EntityJoinLevelEvent may refuse it). */
	public boolean addFreshEntity(Entity entity) {
		if (entity.isRemoved() || entities.containsKey(entity.getId()))
			return false;
		if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled())
			return false;
		entities.put(entity.getId(), entity);
		return true;
	}

	@Nullable
	public Entity getEntity(int id) {
		Entity entity = entities.get(id);
		return entity == null || entity.isRemoved() ? null : entity;
	}

	public Iterable<Entity> getAllEntities() {
		return entities.values().stream().filter(e -> !e.isRemoved()).toList();
	}

	@Override
	public abstract List<? extends Player> players();

	@Nullable
	public Player getPlayerByUUID(UUID uuid) {
		for (Player player : players())
			if (player.getUUID().equals(uuid))
				return player;
		return null;
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities.values())
			if (!entity.isRemoved() && type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	@Override
	public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
		return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e));
	}

	/** Entities that ride something move with their vehicle: each vehicle ticks, then its passengers. */
	protected void tickEntities() {
		gameTime++;
		for (Entity entity : List.copyOf(entities.values())) {
			if (entity.isRemoved() || entity.isPassenger())
				continue;
			entity.tick();
			tickPassengers(entity);
		}
		entities.values().removeIf(Entity::isRemoved);
	}

	private void tickPassengers(Entity vehicle) {
		for (Entity passenger : vehicle.getPassengers()) {
			if (passenger.isRemoved() || passenger.getVehicle() != vehicle) {
				passenger.stopRiding();
				continue;
			}
			passenger.rideTick();
			tickPassengers(passenger);
		}
	}

	// ---- explosions, sounds

	public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		Explosion explosion = new Explosion(this, source, x, y, z, radius);
		LOGGER.info("[{}] explosion at ({}, {}, {}) radius {} ({})", side(), fmt(x), fmt(y), fmt(z), radius, interaction);
		// The interaction is only logged. In the game it decides whether blocks are destroyed and
		// what they drop.
		explosion.explode();
		playSound(null, x, y, z, SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 4.0F, 1.0F);
		return explosion;
	}

	public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Only logs the sound. The game sends it to the players near the position, leaving out the
		// given player.
		LOGGER.info("[{}] sound {} ({}) at ({}, {}, {}) volume {} pitch {}", side(), sound, source, fmt(x), fmt(y), fmt(z), volume, pitch);
	}

	/** Plays only on this client; nothing on a server. */
	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	protected String side() {
		return isClientSide ? "client" : "server";
	}

	protected static String fmt(double v) {
		return String.format(java.util.Locale.ROOT, "%.2f", v);
	}

	// ---- the world at a position (the host's settings)

	@Override
	public Holder<Biome> getBiome(BlockPos pos) {
		synchronized (BIOMES) {
			return BIOMES.computeIfAbsent(biome, BiomeHolder::new);
		}
	}

	@Override
	public boolean canSeeSkyFromBelowWater(BlockPos pos) {
		// The same host setting answers for every position. In the game it depends on the blocks
		// above.
		return canSeeSky;
	}

	@Override
	public int getMaxLocalRawBrightness(BlockPos pos) {
		return Mth.clamp(rawBrightness, 0, 15);
	}

	@Override
	public Difficulty getDifficulty() {
		return difficulty;
	}

	@Override
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		// Passes zero for the chunk's inhabited time and the moon brightness, so regional
		// difficulty grows only with game time. In the game both raise it.
		return new DifficultyInstance(difficulty, gameTime, 0, 0);
	}

	@Override
	public boolean hasChunkAt(BlockPos pos) {
		// Every position counts as loaded here, whatever chunks exist.
		return true;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> Holder<T> holderOrThrow(ResourceKey<T> key) {
		if (key.registry().equals(ResourceLocation.withDefaultNamespace("damage_type")))
			return (Holder<T>) damageSources.holder((ResourceKey<DamageType>) (ResourceKey<?>) key);
		Registry<T> registry = BuiltInRegistries.byKey(ResourceKey.<T>createRegistryKey(key.registry()));
		T value = registry.get(key.location());
		if (value == null)
			throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.location());
		return registry.wrapAsHolder(value);
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT, TRIGGER
	}

	/** A biome by key, with the vanilla tags of that biome. */
	private static final class BiomeHolder implements Holder<Biome> {
		private final ResourceKey<Biome> key;
		private final Biome biome = new Biome();

		BiomeHolder(ResourceKey<Biome> key) {
			this.key = key;
		}

		@Override
		public Biome value() {
			return biome;
		}

		@Override
		public Optional<ResourceKey<Biome>> unwrapKey() {
			return Optional.of(key);
		}

		public boolean is(ResourceLocation location) {
			return key.location().equals(location);
		}

		public boolean is(TagKey<Biome> tag) {
			// Only the minecraft tags listed in BIOME_TAGS match. Tags from any other namespace,
			// such as NeoForge's c: tags, and biomes missing from that map never match, though the
			// game's data tags many of them.
			return tag.location().getNamespace().equals("minecraft") && BIOME_TAGS.getOrDefault(key, Set.of()).contains(tag.location().getPath());
		}
	}
}
