// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a selection list whose entries hold widgets of their own.
package net.minecraft.client.gui.components;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

/**
 * Keyboard focus moves between entries and their widgets are left out of this stub, unlike
 * Minecraft's list.
 */
public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractSelectionList<E> {
	public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
		super(minecraft, width, height, y, itemHeight);
	}

	public abstract static class Entry<E extends Entry<E>> extends AbstractSelectionList.Entry<E> implements ContainerEventHandler {
		@Nullable
		private GuiEventListener focused;
		private boolean dragging;

		public abstract List<? extends NarratableEntry> narratables();

		@Override
		public boolean isDragging() {
			return dragging;
		}

		@Override
		public void setDragging(boolean dragging) {
			this.dragging = dragging;
		}

		@Nullable
		@Override
		public GuiEventListener getFocused() {
			return focused;
		}

		@Override
		public void setFocused(@Nullable GuiEventListener focused) {
			this.focused = focused;
		}
	}
}
