// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a source of random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() {
		return new JavaRandom(new Random());
	}

	static RandomSource create(long seed) {
		return new JavaRandom(new Random(seed));
	}

	int nextInt();

	int nextInt(int bound);

	double nextDouble();

	float nextFloat();

	boolean nextBoolean();

	double nextGaussian();

	default int nextIntBetweenInclusive(int min, int max) {
		return nextInt(max - min + 1) + min;
	}

	record JavaRandom(Random random) implements RandomSource {
		public int nextInt() {
			return random.nextInt();
		}

		public int nextInt(int bound) {
			return random.nextInt(bound);
		}

		public double nextDouble() {
			return random.nextDouble();
		}

		public float nextFloat() {
			return random.nextFloat();
		}

		public boolean nextBoolean() {
			return random.nextBoolean();
		}

		public double nextGaussian() {
			return random.nextGaussian();
		}
	}
}
