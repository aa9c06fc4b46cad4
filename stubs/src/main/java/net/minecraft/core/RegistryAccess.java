// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the registries of a running game.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
	RegistryAccess EMPTY = new RegistryAccess() {
	};
}
