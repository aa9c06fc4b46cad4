// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a 2D vector of floats (used for a rotation: x = pitch, y = yaw).
package net.minecraft.world.phys;

public class Vec2 {
	public final float x;
	public final float y;

	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
