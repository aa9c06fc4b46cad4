// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: an item's rarity (the colour of its name).
package net.minecraft.world.item;

public enum Rarity {
	COMMON, UNCOMMON, RARE, EPIC
}
