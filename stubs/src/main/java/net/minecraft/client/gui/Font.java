// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the text font, with fixed 6 px wide characters and 9 px lines.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
	public final int lineHeight = 9;

	public int width(String text) {
		return text == null ? 0 : text.length() * 6;
	}

	public int width(Component text) {
		return width(text.getString());
	}
}
