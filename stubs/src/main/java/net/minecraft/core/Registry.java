// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a registry of ids to values; filled by DeferredRegister when the host loads the mod.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Maps ids to values both ways and rejects a second value for the same id.
 */
public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> ids = new java.util.IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
		registry.put(id, value);
		return value;
	}

	@SuppressWarnings("unchecked")
	void put(ResourceLocation id, Object value) {
		if (byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
		byId.put(id, (T) value);
		ids.put((T) value, id);
	}

	/**
	 * An unknown id gives null; the game's item registry gives its default instead.
	 */
	public T get(ResourceLocation id) {
		return byId.get(id);
	}

	public ResourceLocation getKey(T value) {
		return ids.get(value);
	}

	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	public Set<ResourceLocation> keySet() {
		return byId.keySet();
	}

	public Holder<T> wrapAsHolder(T value) {
		ResourceLocation id = getKey(value);
		if (id == null)
			return Holder.direct(value);
		ResourceKey<T> k = ResourceKey.create(key, id);
		return new Holder<T>() {
			public T value() {
				return value;
			}

			public Optional<ResourceKey<T>> unwrapKey() {
				return Optional.of(k);
			}
		};
	}

	@Override
	public java.util.Iterator<T> iterator() {
		return byId.values().iterator();
	}
}
