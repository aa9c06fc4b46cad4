// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the difficulty at a place, as given to a spawning mob.
package net.minecraft.world;

public class DifficultyInstance {
	private final Difficulty base;

	public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
		this.base = base;
	}

	public Difficulty getDifficulty() {
		return base;
	}
}
