// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a row or column of children with spacing between them.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Places children end to end with spacing between; widths 20 and 30 with spacing 4 give a row 54
 * wide, as tall as the tallest child.
 */
public class LinearLayout extends AbstractLayout {
	private final boolean horizontal;
	private final List<ChildWrapper> children = new ArrayList<>();
	private int spacing;

	private LinearLayout(boolean horizontal) {
		super(0, 0, 0, 0);
		this.horizontal = horizontal;
	}

	public static LinearLayout horizontal() {
		return new LinearLayout(true);
	}

	public static LinearLayout vertical() {
		return new LinearLayout(false);
	}

	public LinearLayout spacing(int spacing) {
		this.spacing = spacing;
		return this;
	}

	public <T extends LayoutElement> T addChild(T child) {
		children.add(new ChildWrapper(child, LayoutSettings.defaults()));
		return child;
	}

	@Override
	public void visitChildren(Consumer<LayoutElement> visitor) {
		children.forEach(wrapper -> visitor.accept(wrapper.child));
	}

	@Override
	public void arrangeElements() {
		super.arrangeElements();
		int cross = 0;
		for (ChildWrapper c : children)
			cross = Math.max(cross, horizontal ? c.getHeight() : c.getWidth());
		int pos = 0;
		for (ChildWrapper c : children) {
			if (horizontal) {
				c.setX(getX() + pos, c.getWidth());
				c.setY(getY(), cross);
				pos += c.getWidth() + spacing;
			} else {
				c.setX(getX(), cross);
				c.setY(getY() + pos, c.getHeight());
				pos += c.getHeight() + spacing;
			}
		}
		int length = children.isEmpty() ? 0 : pos - spacing;
		width = horizontal ? length : cross;
		height = horizontal ? cross : length;
	}
}
