// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: how a kind of synched value is copied (and, in the game, sent).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
	default T copy(T value) {
		return value;
	}

	default EntityDataAccessor<T> createAccessor(int id) {
		return new EntityDataAccessor<>(id, this);
	}
}
