// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: access to the registries while saving and loading.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}
}
