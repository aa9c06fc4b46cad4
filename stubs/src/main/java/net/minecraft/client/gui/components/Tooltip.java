// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the hover text of a widget.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
	private final Component message;

	private Tooltip(Component message) {
		this.message = message;
	}

	public static Tooltip create(Component message) {
		return new Tooltip(message);
	}

	/** Stand-in only: the text, so the host can print it. */
	public Component getMessage() {
		return message;
	}
}
