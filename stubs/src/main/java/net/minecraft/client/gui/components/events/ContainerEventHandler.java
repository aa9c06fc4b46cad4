// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: an input listener that passes input on to its children.
package net.minecraft.client.gui.components.events;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import org.lwjgl.glfw.GLFW;

public interface ContainerEventHandler extends GuiEventListener {
	List<? extends GuiEventListener> children();

	boolean isDragging();

	void setDragging(boolean dragging);

	@Nullable
	GuiEventListener getFocused();

	void setFocused(@Nullable GuiEventListener focused);

	default Optional<GuiEventListener> getChildAt(double mouseX, double mouseY) {
		for (GuiEventListener child : children())
			if (child.isMouseOver(mouseX, mouseY))
				return Optional.of(child);
		return Optional.empty();
	}

	// The first child that takes the click gets the focus; a left click also starts a drag, so
	// later drags and the release go to that child.
	@Override
	default boolean mouseClicked(double mouseX, double mouseY, int button) {
		for (GuiEventListener child : children()) {
			if (child.mouseClicked(mouseX, mouseY, button)) {
				setFocused(child);
				if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT)
					setDragging(true);
				return true;
			}
		}
		return false;
	}

	@Override
	default boolean mouseReleased(double mouseX, double mouseY, int button) {
		if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && isDragging()) {
			setDragging(false);
			if (getFocused() != null)
				return getFocused().mouseReleased(mouseX, mouseY, button);
		}
		return false;
	}

	@Override
	default boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return getFocused() != null && isDragging() && button == GLFW.GLFW_MOUSE_BUTTON_LEFT && getFocused().mouseDragged(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	default boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		return getChildAt(mouseX, mouseY).filter(child -> child.mouseScrolled(mouseX, mouseY, scrollX, scrollY)).isPresent();
	}

	@Override
	default boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		return getFocused() != null && getFocused().keyPressed(keyCode, scanCode, modifiers);
	}
}
