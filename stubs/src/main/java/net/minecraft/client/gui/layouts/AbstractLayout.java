// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: base of layouts; moving the layout moves its children with it.
package net.minecraft.client.gui.layouts;

public abstract class AbstractLayout implements Layout {
	private int x;
	private int y;
	protected int width;
	protected int height;

	public AbstractLayout(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public void setX(int x) {
		int dx = x - this.x;
		visitChildren(child -> child.setX(child.getX() + dx));
		this.x = x;
	}

	@Override
	public void setY(int y) {
		int dy = y - this.y;
		visitChildren(child -> child.setY(child.getY() + dy));
		this.y = y;
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	/** A child with its settings; it places the child inside a cell by padding and alignment. */
	protected static class ChildWrapper {
		public final LayoutElement child;
		public final LayoutSettings.LayoutSettingsImpl settings;

		protected ChildWrapper(LayoutElement child, LayoutSettings settings) {
			this.child = child;
			this.settings = settings.getExposed();
		}

		public int getWidth() {
			return child.getWidth() + settings.paddingLeft + settings.paddingRight;
		}

		public int getHeight() {
			return child.getHeight() + settings.paddingTop + settings.paddingBottom;
		}

		public void setX(int x, int cellWidth) {
			int free = cellWidth - getWidth();
			// Rounds the aligned share of free space to nearest here, unlike Minecraft, which
			// truncates it: 5 free pixels centred give 3, not 2.
			child.setX(x + settings.paddingLeft + Math.round(free * settings.xAlignment));
		}

		public void setY(int y, int cellHeight) {
			int free = cellHeight - getHeight();
			child.setY(y + settings.paddingTop + Math.round(free * settings.yAlignment));
		}
	}
}
