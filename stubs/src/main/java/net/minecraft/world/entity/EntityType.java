// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a kind of entity: its factory, category, size, and entity type tags (from data/*/tags/entity_type/*.json on the classpath).
package net.minecraft.world.entity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Tag membership is read lazily from classpath JSON, in classpath order, and cached for good,
 * unlike the game, which binds tags from data packs on each load or reload. A missing tag file or
 * a circular reference gives fewer members here, where the game fails on a required reference.
 */
public class EntityType<T extends Entity> {
	private static final Map<ResourceLocation, Set<ResourceLocation>> TAG_MEMBERS = new ConcurrentHashMap<>();
	public static final EntityType<ArmorStand> ARMOR_STAND = register("armor_stand", Builder.<ArmorStand>of(ArmorStand::new, MobCategory.MISC).sized(0.5F, 1.975F).eyeHeight(1.7775F));
	public static final EntityType<Vex> VEX = register("vex", Builder.of(Vex::new, MobCategory.MONSTER).fireImmune().sized(0.4F, 0.8F).eyeHeight(0.51875F));
	public static final EntityType<Player> PLAYER = register("player", Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F));

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;
	private final boolean fireImmune;
	@Nullable
	private String descriptionId;

	public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune) {
		this.factory = factory;
		this.category = category;
		this.dimensions = dimensions;
		this.fireImmune = fireImmune;
	}

	private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), builder.build(name));
	}

	/** A new entity of this type in the level, not yet added to it; null for types that are not made this way (players). */
	@Nullable
	public T create(Level level) {
		return factory.create(this, level);
	}

	/** Summons one as a spawn egg, the summon command or natural spawning do: placed, its spawn finalized, then added. */
	@Nullable
	public T spawn(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, MobSpawnType spawnType) {
		T entity = create(level);
		if (entity == null)
			return null;
		// Yaw is always 0 here, while the game gives a freshly spawned entity a random yaw and
		// sets a mob's head and body rotation to match it.
		entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
		if (entity instanceof Mob mob)
			mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), spawnType, null);
		level.addFreshEntity(entity);
		return entity;
	}

	public MobCategory getCategory() {
		return category;
	}

	public EntityDimensions getDimensions() {
		return dimensions;
	}

	public boolean fireImmune() {
		return fireImmune;
	}

	public String getDescriptionId() {
		if (descriptionId == null) {
			ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
			descriptionId = id == null ? "entity.unregistered_sadface" : "entity." + id.getNamespace() + "." + id.getPath().replace('/', '.');
		}
		return descriptionId;
	}

	public Component getDescription() {
		return Component.translatable(getDescriptionId());
	}

	public boolean is(TagKey<EntityType<?>> tag) {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		return id != null && tagMembers(tag.location(), new HashSet<>()).contains(id);
	}

	/** Every file data/<ns>/tags/entity_type/<path>.json on the classpath adds to the tag ("replace": true drops what came before); "#id" includes another tag. */
	private static Set<ResourceLocation> tagMembers(ResourceLocation tag, Set<ResourceLocation> visiting) {
		Set<ResourceLocation> cached = TAG_MEMBERS.get(tag);
		if (cached != null)
			return cached;
		Set<ResourceLocation> members = new HashSet<>();
		if (!visiting.add(tag))
			return members;
		String file = "data/" + tag.getNamespace() + "/tags/entity_type/" + tag.getPath() + ".json";
		try {
			Enumeration<URL> urls = EntityType.class.getClassLoader().getResources(file);
			while (urls.hasMoreElements()) {
				try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
					if (json.has("replace") && json.get("replace").getAsBoolean())
						members.clear();
					for (JsonElement value : json.getAsJsonArray("values")) {
						String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
						if (entry.startsWith("#"))
							members.addAll(tagMembers(ResourceLocation.parse(entry.substring(1)), visiting));
						else
							members.add(ResourceLocation.parse(entry));
					}
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read entity type tag " + file, e);
		}
		TAG_MEMBERS.put(tag, Set.copyOf(members));
		return members;
	}

	@Override
	public String toString() {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		return id == null ? "EntityType[unregistered]" : id.toString();
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
		private Float eyeHeight;
		private boolean fireImmune;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
			return new Builder<>((type, level) -> null, category);
		}

		public Builder<T> sized(float width, float height) {
			this.dimensions = EntityDimensions.scalable(width, height);
			return this;
		}

		public Builder<T> eyeHeight(float eyeHeight) {
			this.eyeHeight = eyeHeight;
			return this;
		}

		public Builder<T> fireImmune() {
			this.fireImmune = true;
			return this;
		}

		// Tracking and update rates only matter to the network, which the stand-in does not have.
		public Builder<T> clientTrackingRange(int range) {
			return this;
		}

		public Builder<T> updateInterval(int interval) {
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public EntityType<T> build(String id) {
			EntityDimensions dims = eyeHeight == null ? dimensions : dimensions.withEyeHeight(eyeHeight);
			return new EntityType<>(factory, category, dims, fireImmune);
		}
	}
}
