// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the id and kind of one synched value of an entity class.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
