// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: math helpers.
package net.minecraft.util;

public class Mth {
	public static int floor(double v) {
		int i = (int) v;
		return v < i ? i - 1 : i;
	}

	public static int ceil(double v) {
		int i = (int) v;
		return v > i ? i + 1 : i;
	}

	public static double clamp(double v, double min, double max) {
		return v < min ? min : Math.min(v, max);
	}

	public static float clamp(float v, float min, float max) {
		return v < min ? min : Math.min(v, max);
	}

	public static int clamp(int v, int min, int max) {
		return Math.min(Math.max(v, min), max);
	}

	/** Both bounds included; a max below min gives min. */
	public static int nextInt(RandomSource random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}

	public static float wrapDegrees(float degrees) {
		float d = degrees % 360.0F;
		if (d >= 180.0F)
			d -= 360.0F;
		if (d < -180.0F)
			d += 360.0F;
		return d;
	}
}
