// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the serializers of the synched value kinds.
package net.minecraft.network.syncher;

import net.minecraft.world.entity.Pose;

public class EntityDataSerializers {
	/**
	 * These bodies are empty, so there is no stream codec, unlike Minecraft's serializers, which
	 * encode values.
	 */
	public static final EntityDataSerializer<Byte> BYTE = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Pose> POSE = new EntityDataSerializer<>() {
	};
}
