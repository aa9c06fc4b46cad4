// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a text label sized to its text; it takes no clicks.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class StringWidget extends AbstractWidget {
	private final Font font;

	public StringWidget(Component message, Font font) {
		super(0, 0, font.width(message), font.lineHeight, message);
		this.font = font;
		this.active = false;
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		int textX = getX() + (width - font.width(getMessage())) / 2;
		guiGraphics.drawString(font, getMessage(), textX, getY() + (height - font.lineHeight) / 2, 0xFFFFFF, true);
	}
}
