// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the kinds of saved data that data fixers know.
package net.minecraft.util.datafix;

public enum DataFixTypes {
	LEVEL, SAVED_DATA_COMMAND_STORAGE
}
