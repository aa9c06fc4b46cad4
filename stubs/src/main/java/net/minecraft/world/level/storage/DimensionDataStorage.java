// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: keeps a level's saved data; save() writes the dirty ones to the world's store, from which a reloaded world reads them.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	/** The world's files: one tag a name, kept by the host across a reload. */
	private final Map<String, CompoundTag> files;

	public DimensionDataStorage(Map<String, CompoundTag> files) {
		this.files = files;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		T data = (T) cache.get(name);
		if (data == null) {
			CompoundTag file = files.get(name);
			data = file != null ? factory.deserializer().apply(file.getCompound("data").copy(), RegistryAccess.EMPTY) : factory.constructor().get();
			cache.put(name, data);
		}
		return data;
	}

	public void save() {
		cache.forEach((name, data) -> {
			if (data.isDirty()) {
				CompoundTag file = new CompoundTag();
				file.put("data", data.save(new CompoundTag(), RegistryAccess.EMPTY));
				files.put(name, file);
				data.setDirty(false);
			}
		});
	}
}
