// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a screen-sized layout with header, contents and footer bands.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.screens.Screen;

public class HeaderAndFooterLayout implements Layout {
	private final Screen screen;
	/**
	 * Header and footer heights are fixed when the layout is made in this stub, unlike Minecraft,
	 * whose layout also has setters for both.
	 */
	private final int headerHeight;
	private final int footerHeight;
	private final List<AbstractLayout.ChildWrapper> header = new ArrayList<>();
	private final List<AbstractLayout.ChildWrapper> contents = new ArrayList<>();
	private final List<AbstractLayout.ChildWrapper> footer = new ArrayList<>();

	public HeaderAndFooterLayout(Screen screen, int headerHeight, int footerHeight) {
		this.screen = screen;
		this.headerHeight = headerHeight;
		this.footerHeight = footerHeight;
	}

	// Header and footer children are centred in their band; contents are centred across and start at the band's top.
	public <T extends LayoutElement> T addToHeader(T child, Consumer<LayoutSettings> settings) {
		LayoutSettings s = LayoutSettings.defaults().alignHorizontallyCenter().alignVerticallyMiddle();
		settings.accept(s);
		header.add(new AbstractLayout.ChildWrapper(child, s));
		return child;
	}

	public <T extends LayoutElement> T addToContents(T child) {
		contents.add(new AbstractLayout.ChildWrapper(child, LayoutSettings.defaults().alignHorizontallyCenter()));
		return child;
	}

	public <T extends LayoutElement> T addToFooter(T child) {
		footer.add(new AbstractLayout.ChildWrapper(child, LayoutSettings.defaults().alignHorizontallyCenter().alignVerticallyMiddle()));
		return child;
	}

	public int getHeaderHeight() {
		return headerHeight;
	}

	public int getContentHeight() {
		return screen.height - headerHeight - footerHeight;
	}

	@Override
	public void arrangeElements() {
		Layout.super.arrangeElements();
		place(header, 0, headerHeight);
		place(contents, headerHeight, getContentHeight());
		place(footer, screen.height - footerHeight, footerHeight);
	}

	private void place(List<AbstractLayout.ChildWrapper> band, int top, int bandHeight) {
		for (AbstractLayout.ChildWrapper c : band) {
			c.setX(0, screen.width);
			c.setY(top, bandHeight);
		}
	}

	@Override
	public void visitChildren(Consumer<LayoutElement> visitor) {
		header.forEach(c -> visitor.accept(c.child));
		contents.forEach(c -> visitor.accept(c.child));
		footer.forEach(c -> visitor.accept(c.child));
	}

	// The layout always covers the whole screen, so it cannot be moved.
	@Override
	public void setX(int x) {
	}

	@Override
	public void setY(int y) {
	}

	@Override
	public int getX() {
		return 0;
	}

	@Override
	public int getY() {
		return 0;
	}

	@Override
	public int getWidth() {
		return screen.width;
	}

	@Override
	public int getHeight() {
		return screen.height;
	}
}
