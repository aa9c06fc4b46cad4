// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a source of random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() {
		return new JavaRandom(new Random());
	}

	int nextInt(int bound);

	float nextFloat();

	record JavaRandom(Random random) implements RandomSource {
		public int nextInt(int bound) {
			return random.nextInt(bound);
		}

		public float nextFloat() {
			return random.nextFloat();
		}
	}
}
