// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: padding and alignment of one child in a layout.
package net.minecraft.client.gui.layouts;

/**
 * Keeps a child's padding and alignment in public fields; setters change and return the same
 * object, and copy makes a separate equal one.
 */
public interface LayoutSettings {
	LayoutSettings paddingHorizontal(int padding);

	LayoutSettings paddingBottom(int padding);

	LayoutSettings alignHorizontallyCenter();

	LayoutSettings alignVerticallyMiddle();

	LayoutSettings copy();

	LayoutSettingsImpl getExposed();

	static LayoutSettings defaults() {
		return new LayoutSettingsImpl();
	}

	class LayoutSettingsImpl implements LayoutSettings {
		public int paddingLeft;
		public int paddingTop;
		public int paddingRight;
		public int paddingBottom;
		public float xAlignment;
		public float yAlignment;

		@Override
		public LayoutSettingsImpl paddingHorizontal(int padding) {
			paddingLeft = padding;
			paddingRight = padding;
			return this;
		}

		@Override
		public LayoutSettingsImpl paddingBottom(int padding) {
			paddingBottom = padding;
			return this;
		}

		@Override
		public LayoutSettingsImpl alignHorizontallyCenter() {
			xAlignment = 0.5F;
			return this;
		}

		@Override
		public LayoutSettingsImpl alignVerticallyMiddle() {
			yAlignment = 0.5F;
			return this;
		}

		@Override
		public LayoutSettingsImpl copy() {
			LayoutSettingsImpl copy = new LayoutSettingsImpl();
			copy.paddingLeft = paddingLeft;
			copy.paddingTop = paddingTop;
			copy.paddingRight = paddingRight;
			copy.paddingBottom = paddingBottom;
			copy.xAlignment = xAlignment;
			copy.yAlignment = yAlignment;
			return copy;
		}

		@Override
		public LayoutSettingsImpl getExposed() {
			return this;
		}
	}
}
