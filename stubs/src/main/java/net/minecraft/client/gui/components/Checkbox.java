// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a box with a label to its right that toggles when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractButton {
	private final Font font;
	private boolean selected;

	private Checkbox(int x, int y, Component message, Font font, boolean selected) {
		super(x, y, getBoxSize(font) + 4 + font.width(message), getBoxSize(font), message);
		this.font = font;
		this.selected = selected;
	}

	public static Builder builder(Component message, Font font) {
		return new Builder(message, font);
	}

	public static int getBoxSize(Font font) {
		return font.lineHeight + 8;
	}

	@Override
	public void onPress() {
		// Only the state flips here; the game's Checkbox also calls the onValueChange listener set
		// through its builder, which this stub has no way to set.
		selected = !selected;
	}

	public boolean selected() {
		return selected;
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		int box = getBoxSize(font);
		guiGraphics.drawString(font, getMessage(), getX() + box + 4, getY() + (box - font.lineHeight) / 2, 0xE0E0E0, true);
	}

	public static class Builder {
		private final Component message;
		private final Font font;
		private int x;
		private int y;
		private boolean selected;

		Builder(Component message, Font font) {
			this.message = message;
			this.font = font;
		}

		public Builder pos(int x, int y) {
			this.x = x;
			this.y = y;
			return this;
		}

		public Builder selected(boolean selected) {
			this.selected = selected;
			return this;
		}

		public Checkbox build() {
			return new Checkbox(x, y, message, font, selected);
		}
	}
}
