// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the kind of a data component an item stack can carry.
package net.minecraft.core.component;

public interface DataComponentType<T> {
}
