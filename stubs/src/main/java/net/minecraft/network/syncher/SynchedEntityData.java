// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: an entity's values that the server keeps in step on clients.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * This stub keeps no default values, so it has no getNonDefaultValues as Minecraft's class has.
 */
public class SynchedEntityData {
	// For each class that defined ids: the highest id it uses, counting those of its superclasses.
	private static final Map<Class<?>, Integer> LAST_ID_BY_CLASS = new HashMap<>();
	private final SyncedDataHolder entity;
	private final DataItem<?>[] itemsById;
	private boolean isDirty;

	SynchedEntityData(SyncedDataHolder entity, DataItem<?>[] itemsById) {
		this.entity = entity;
		this.itemsById = itemsById;
	}

	public static <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
		synchronized (LAST_ID_BY_CLASS) {
			int id;
			if (LAST_ID_BY_CLASS.containsKey(clazz)) {
				id = LAST_ID_BY_CLASS.get(clazz) + 1;
			} else {
				id = 0;
				for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass())
					if (LAST_ID_BY_CLASS.containsKey(c)) {
						id = LAST_ID_BY_CLASS.get(c) + 1;
						break;
					}
			}
			if (id > 254)
				throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
			LAST_ID_BY_CLASS.put(clazz, id);
			return serializer.createAccessor(id);
		}
	}

	@SuppressWarnings("unchecked")
	private <T> DataItem<T> getItem(EntityDataAccessor<T> accessor) {
		DataItem<?> item = accessor.id() < itemsById.length ? itemsById[accessor.id()] : null;
		if (item == null)
			throw new IllegalArgumentException("Data value id " + accessor.id() + " was not defined for " + entity.getClass().getSimpleName());
		return (DataItem<T>) item;
	}

	public <T> T get(EntityDataAccessor<T> accessor) {
		return getItem(accessor).value;
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		set(accessor, value, false);
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
		DataItem<T> item = getItem(accessor);
		if (force || !Objects.equals(value, item.value)) {
			item.value = value;
			item.dirty = true;
			isDirty = true;
			entity.onSyncedDataUpdated(accessor);
		}
	}

	public boolean isDirty() {
		return isDirty;
	}

	/** The changed values since the last call, to be sent to clients. */
	public List<DataValue<?>> packDirty() {
		if (!isDirty)
			return null;
		List<DataValue<?>> values = new ArrayList<>();
		for (DataItem<?> item : itemsById)
			if (item != null && item.dirty) {
				item.dirty = false;
				values.add(item.value());
			}
		isDirty = false;
		return values;
	}

	/** Takes values received from the server. */
	public void assignValues(List<DataValue<?>> values) {
		for (DataValue<?> value : values)
			assignValue(value);
		entity.onSyncedDataUpdated(values);
	}

	/**
	 * The value is taken as is; Minecraft throws when the received serializer differs from the one
	 * defined for that id.
	 */
	@SuppressWarnings("unchecked")
	private <T> void assignValue(DataValue<T> value) {
		DataItem<T> item = (DataItem<T>) itemsById[value.id()];
		item.value = value.serializer().copy(value.value());
		entity.onSyncedDataUpdated(item.accessor);
	}

	public static class DataItem<T> {
		final EntityDataAccessor<T> accessor;
		T value;
		boolean dirty;

		public DataItem(EntityDataAccessor<T> accessor, T value) {
			this.accessor = accessor;
			this.value = value;
		}

		DataValue<T> value() {
			return new DataValue<>(accessor.id(), accessor.serializer(), accessor.serializer().copy(value));
		}
	}

	public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
	}

	public static class Builder {
		private final SyncedDataHolder entity;
		private final DataItem<?>[] itemsById;

		public Builder(SyncedDataHolder entity) {
			this.entity = entity;
			Integer last = null;
			for (Class<?> c = entity.getClass(); c != null && last == null; c = c.getSuperclass())
				last = LAST_ID_BY_CLASS.get(c);
			this.itemsById = new DataItem<?>[last == null ? 0 : last + 1];
		}

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			int id = accessor.id();
			if (id >= itemsById.length)
				throw new IllegalArgumentException("Data value id " + id + " is too big for " + entity.getClass().getSimpleName());
			if (itemsById[id] != null)
				throw new IllegalArgumentException("Duplicate id value for " + id + "!");
			itemsById[id] = new DataItem<>(accessor, value);
			return this;
		}

		public SynchedEntityData build() {
			for (int i = 0; i < itemsById.length; i++)
				if (itemsById[i] == null)
					throw new IllegalStateException("Entity " + entity.getClass() + " has not defined synched data value " + i);
			return new SynchedEntityData(entity, itemsById);
		}
	}
}
