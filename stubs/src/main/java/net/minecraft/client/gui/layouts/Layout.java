// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a layout element that places child elements.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public interface Layout extends LayoutElement {
	void visitChildren(Consumer<LayoutElement> visitor);

	@Override
	default void visitWidgets(Consumer<AbstractWidget> consumer) {
		visitChildren(child -> child.visitWidgets(consumer));
	}

	// Nested layouts are arranged first, so their sizes are known when this one places them.
	default void arrangeElements() {
		visitChildren(child -> {
			if (child instanceof Layout layout)
				layout.arrangeElements();
		});
	}
}
