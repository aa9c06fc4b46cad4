// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the built-in registries that DeferredRegister fills.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

/**
 * Makes each registry once and indexes it by key; byKey returns that instance and throws for any
 * other key, such as BIOME.
 */
public final class BuiltInRegistries {
	private static final Map<ResourceKey<?>, Registry<?>> BY_KEY = new HashMap<>();
	public static final Registry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE);
	public static final Registry<MobEffect> MOB_EFFECT = make(Registries.MOB_EFFECT);
	public static final Registry<MenuType<?>> MENU = make(Registries.MENU);
	public static final Registry<Item> ITEM = make(Registries.ITEM);
	public static final Registry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT);

	private static <T> Registry<T> make(ResourceKey<Registry<T>> key) {
		Registry<T> registry = new Registry<>(key);
		BY_KEY.put(key, registry);
		return registry;
	}

	@SuppressWarnings("unchecked")
	public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
		Registry<T> registry = (Registry<T>) BY_KEY.get(key);
		if (registry == null)
			throw new IllegalArgumentException("No built-in registry " + key.location());
		return registry;
	}
}
