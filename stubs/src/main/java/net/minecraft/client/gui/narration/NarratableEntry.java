// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: an element the screen narrator can read (narration is not run).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
