// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the game window, reduced to its GUI-scaled size.
package com.mojang.blaze3d.platform;

public final class Window {
	private int guiScaledWidth;
	private int guiScaledHeight;

	public Window(int guiScaledWidth, int guiScaledHeight) {
		setGuiScaledSize(guiScaledWidth, guiScaledHeight);
	}

	public int getGuiScaledWidth() {
		return guiScaledWidth;
	}

	public int getGuiScaledHeight() {
		return guiScaledHeight;
	}

	/** Stand-in only: the host sets the size screens are opened at (427x240 by default). */
	public void setGuiScaledSize(int width, int height) {
		this.guiScaledWidth = width;
		this.guiScaledHeight = height;
	}
}
