// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: anything a layout can place (a widget or another layout).
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public interface LayoutElement {
	void setX(int x);

	void setY(int y);

	int getX();

	int getY();

	int getWidth();

	int getHeight();

	default void setPosition(int x, int y) {
		setX(x);
		setY(y);
	}

	void visitWidgets(Consumer<AbstractWidget> consumer);
}
