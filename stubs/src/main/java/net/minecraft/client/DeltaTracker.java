// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: how far the current frame is between two ticks.
package net.minecraft.client;

public interface DeltaTracker {
	DeltaTracker ZERO = ignored -> 0.0F;

	float getGameTimeDeltaPartialTick(boolean runsNormally);
}
