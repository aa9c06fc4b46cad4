// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the drawing surface; draws nothing but records the text drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	/** Stand-in only: one piece of text drawn, at its screen position (left edge, top). */
	public record DrawnText(int x, int y, String text) {
	}

	/** Stand-in only: one texture drawn, at its screen position and size. */
	public record DrawnImage(ResourceLocation texture, int x, int y, int width, int height) {
	}

	private final PoseStack pose = new PoseStack();
	private final List<DrawnImage> images = new ArrayList<>();
	private final List<DrawnText> drawn = new ArrayList<>();
	private final Deque<int[]> scissors = new ArrayDeque<>();

	public int guiWidth() {
		return net.minecraft.client.Minecraft.getInstance().getWindow().getGuiScaledWidth();
	}

	public int guiHeight() {
		return net.minecraft.client.Minecraft.getInstance().getWindow().getGuiScaledHeight();
	}

	/** Stand-in only: the textures drawn so far. */
	public List<DrawnImage> recordedImages() {
		return Collections.unmodifiableList(images);
	}

	public PoseStack pose() {
		return pose;
	}

	public int drawString(Font font, @Nullable String text, int x, int y, int color, boolean dropShadow) {
		if (text == null || text.isEmpty())
			return x;
		int sx = x + pose.offsetX(), sy = y + pose.offsetY();
		int[] clip = scissors.peek();
		// Text whose middle lies outside the scissor area would not be seen, so it is not recorded.
		if (clip == null || sy + font.lineHeight / 2 >= clip[1] && sy + font.lineHeight / 2 < clip[3] && sx < clip[2] && sx + font.width(text) > clip[0])
			drawn.add(new DrawnText(sx, sy, text));
		return x + font.width(text);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getString(), x, y, color, dropShadow);
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		String s = text.getString();
		drawString(font, s, x - font.width(s) / 2, y, color, true);
	}

	public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
		images.add(new DrawnImage(atlasLocation, x + pose.offsetX(), y + pose.offsetY(), width, height));
	}

	public void enableScissor(int minX, int minY, int maxX, int maxY) {
		scissors.push(new int[] { minX, minY, maxX, maxY });
	}

	public void disableScissor() {
		scissors.pop();
	}

	/** Stand-in only: every text drawn so far, in drawing order. */
	public List<DrawnText> recordedText() {
		return Collections.unmodifiableList(drawn);
	}
}
