// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the transform stack, reduced to a 2D offset for recorded text.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<float[]> stack = new ArrayDeque<>();
	private float x;
	private float y;

	public void pushPose() {
		stack.push(new float[] { x, y });
	}

	public void popPose() {
		float[] top = stack.pop();
		x = top[0];
		y = top[1];
	}

	public void translate(float dx, float dy, float dz) {
		x += dx;
		y += dy;
	}

	/** Stand-in only: the current offset, used by GuiGraphics to record text at screen positions. */
	public int offsetX() {
		return Math.round(x);
	}

	public int offsetY() {
		return Math.round(y);
	}
}
