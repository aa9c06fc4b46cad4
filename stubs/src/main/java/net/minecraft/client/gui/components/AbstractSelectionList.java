// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a scrolling list widget with entries in rows of itemHeight.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> extends AbstractWidget implements ContainerEventHandler {
	protected final Minecraft minecraft;
	protected final int itemHeight;
	private final List<E> children = new ArrayList<>();
	private double scrollAmount;
	@Nullable
	private GuiEventListener focused;
	private boolean dragging;

	public AbstractSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
		super(0, y, width, height, Component.empty());
		this.minecraft = minecraft;
		this.itemHeight = itemHeight;
	}

	@Override
	public final List<E> children() {
		return children;
	}

	protected int addEntry(E entry) {
		children.add(entry);
		entry.list = this;
		return children.size() - 1;
	}

	public int getRowWidth() {
		return 220;
	}

	public int getRowLeft() {
		return getX() + width / 2 - getRowWidth() / 2 + 2;
	}

	/**
	 * Rows start right at the list's top in this stub, unlike Minecraft, which also adds a 4 pixel
	 * margin and a header height to each row top.
	 */
	protected int getRowTop(int index) {
		return getY() - (int) scrollAmount + index * itemHeight;
	}

	public double getScrollAmount() {
		return scrollAmount;
	}

	public void setScrollAmount(double scroll) {
		scrollAmount = Math.max(0, Math.min(scroll, getMaxScroll()));
	}

	/**
	 * Only the entry rows count here, unlike Minecraft, which also counts a header height and a 4
	 * pixel margin when it works out the largest scroll.
	 */
	public int getMaxScroll() {
		return Math.max(0, children.size() * itemHeight - height);
	}

	@Nullable
	protected E getEntryAtPosition(double mouseX, double mouseY) {
		int left = getRowLeft();
		if (mouseX < left || mouseX >= left + getRowWidth() || mouseY < getY() || mouseY >= getBottom())
			return null;
		int index = (int) Math.floor((mouseY - getY() + scrollAmount) / itemHeight);
		return index >= 0 && index < children.size() ? children.get(index) : null;
	}

	// Only rows that reach into the list's area are rendered; each entry places its own widgets.
	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Only the entries are rendered in this stub; Minecraft also draws the list background,
		// the separators and a scroll bar.
		guiGraphics.enableScissor(getX(), getY(), getRight(), getBottom());
		E hovered = getEntryAtPosition(mouseX, mouseY);
		for (int i = 0; i < children.size(); i++) {
			int top = getRowTop(i);
			if (top + itemHeight > getY() && top < getBottom()) {
				E entry = children.get(i);
				entry.render(guiGraphics, i, top, getRowLeft(), getRowWidth(), itemHeight - 4, mouseX, mouseY, Objects.equals(hovered, entry), partialTick);
			}
		}
		guiGraphics.disableScissor();
	}

	// Only the entry under the mouse gets the click, as widgets in rows out of view keep old positions.
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		// There is no scroll bar to grab in this stub, unlike Minecraft, where a click on the
		// scroll bar starts dragging the list.
		if (!isMouseOver(mouseX, mouseY))
			return false;
		E entry = getEntryAtPosition(mouseX, mouseY);
		if (entry != null && entry.mouseClicked(mouseX, mouseY, button)) {
			setFocused(entry);
			setDragging(true);
			return true;
		}
		return false;
	}

	@Override
	public boolean mouseReleased(double mouseX, double mouseY, int button) {
		return getFocused() != null && getFocused().mouseReleased(mouseX, mouseY, button);
	}

	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return ContainerEventHandler.super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		setScrollAmount(scrollAmount - scrollY * itemHeight / 2.0);
		return true;
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		return ContainerEventHandler.super.keyPressed(keyCode, scanCode, modifiers);
	}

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

	protected abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
		AbstractSelectionList<E> list;

		public abstract void render(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTick);

		@Override
		public boolean isMouseOver(double mouseX, double mouseY) {
			return Objects.equals(list.getEntryAtPosition(mouseX, mouseY), this);
		}
	}
}
