// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: host helper that prints what a screen shows and clicks its widgets.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.neoforge.client.gui.widget.ExtendedSlider;

/**
 * Runs a screen's own render code with a recording GuiGraphics. A widget counts as shown when every
 * list and list entry around it reports the mouse over the widget's centre, which is also the test a
 * click must pass; widgets in rows scrolled out of view are left out.
 */
public final class ScreenPrinter {
	private ScreenPrinter() {
	}

	private record Found(AbstractWidget widget, boolean shown, @Nullable AbstractSelectionList<?> list) {
	}

	/** The screen's class, title, size, each shown widget and every other text drawn. */
	public static String describe(Screen screen) {
		GuiGraphics graphics = render(screen);
		StringBuilder out = new StringBuilder();
		out.append(screen.getClass().getSimpleName()).append(" \"").append(screen.getTitle().getString()).append("\" ")
				.append(screen.width).append('x').append(screen.height).append('\n');
		List<AbstractWidget> shown = new ArrayList<>();
		for (Found f : walk(screen)) {
			if (f.shown()) {
				shown.add(f.widget());
				out.append("  ").append(line(f.widget())).append('\n');
			}
		}
		for (GuiGraphics.DrawnText text : graphics.recordedText()) {
			if (shown.stream().noneMatch(w -> ownText(w, text)))
				out.append("  text ").append(text.x()).append(',').append(text.y()).append(" \"").append(text.text()).append("\"\n");
		}
		return out.toString();
	}

	/**
	 * Left-clicks (press and release) the centre of the first shown, active widget whose message starts
	 * with the given text, scrolling lists to bring it into view. False if there is none.
	 */
	public static boolean click(Screen screen, String text) {
		AbstractWidget widget = find(screen, text);
		if (widget == null)
			return false;
		double x = widget.getX() + widget.getWidth() / 2.0, y = widget.getY() + widget.getHeight() / 2.0;
		screen.mouseClicked(x, y, GLFW.GLFW_MOUSE_BUTTON_LEFT);
		screen.mouseReleased(x, y, GLFW.GLFW_MOUSE_BUTTON_LEFT);
		return true;
	}

	/**
	 * Drags the slider whose message starts with the given text to the first position giving at least
	 * the value (or its top), then releases it there. False if there is no such slider.
	 */
	public static boolean slide(Screen screen, String text, double value) {
		if (!(find(screen, text) instanceof ExtendedSlider slider))
			return false;
		double y = slider.getY() + slider.getHeight() / 2.0;
		double low = slider.getX(), high = slider.getRight() - 0.001;
		screen.mouseClicked(low, y, GLFW.GLFW_MOUSE_BUTTON_LEFT);
		for (int i = 0; i < 40; i++) {
			double mid = (low + high) / 2;
			screen.mouseDragged(mid, y, GLFW.GLFW_MOUSE_BUTTON_LEFT, 0, 0);
			if (slider.getValue() < value - 1e-9)
				low = mid;
			else
				high = mid;
		}
		screen.mouseDragged(high, y, GLFW.GLFW_MOUSE_BUTTON_LEFT, 0, 0);
		screen.mouseReleased(high, y, GLFW.GLFW_MOUSE_BUTTON_LEFT);
		return true;
	}

	private static GuiGraphics render(Screen screen) {
		GuiGraphics graphics = new GuiGraphics();
		screen.render(graphics, -1, -1, 0.0F);
		return graphics;
	}

	@Nullable
	private static AbstractWidget find(Screen screen, String text) {
		// Scroll down first, then back up, until a match is shown or the list stops moving.
		for (double direction : new double[] { -1, 1 }) {
			while (true) {
				render(screen);
				AbstractSelectionList<?> holder = null;
				for (Found f : walk(screen)) {
					if (!f.widget().active || !f.widget().getMessage().getString().startsWith(text))
						continue;
					if (f.shown())
						return f.widget();
					if (holder == null)
						holder = f.list();
				}
				if (holder == null)
					return null;
				double before = holder.getScrollAmount();
				screen.mouseScrolled(holder.getX() + holder.getWidth() / 2.0, holder.getY() + holder.getHeight() / 2.0, 0, direction);
				if (holder.getScrollAmount() == before)
					break;
			}
		}
		return null;
	}

	private static List<Found> walk(Screen screen) {
		List<Found> found = new ArrayList<>();
		walk(screen, new ArrayList<>(), null, found);
		return found;
	}

	private static void walk(ContainerEventHandler parent, List<GuiEventListener> around, @Nullable AbstractSelectionList<?> list, List<Found> found) {
		for (GuiEventListener child : parent.children()) {
			if (child instanceof AbstractWidget widget) {
				double x = widget.getX() + widget.getWidth() / 2.0, y = widget.getY() + widget.getHeight() / 2.0;
				boolean shown = widget.visible && around.stream().allMatch(c -> c.isMouseOver(x, y));
				found.add(new Found(widget, shown, list));
			}
			if (child instanceof ContainerEventHandler container) {
				List<GuiEventListener> inner = new ArrayList<>(around);
				inner.add(child);
				walk(container, inner, child instanceof AbstractSelectionList<?> l ? l : list, found);
			}
		}
	}

	private static String line(AbstractWidget w) {
		StringBuilder s = new StringBuilder();
		String kind = w instanceof Checkbox ? "checkbox" : w instanceof ExtendedSlider ? "slider" : w instanceof Button ? "button"
				: w instanceof StringWidget ? "label" : w instanceof AbstractSelectionList ? "list" : "widget";
		s.append(kind).append(" (").append(w.getClass().getSimpleName()).append(") ").append(w.getX()).append(',').append(w.getY())
				.append(' ').append(w.getWidth()).append('x').append(w.getHeight());
		if (w instanceof Checkbox box)
			s.append(box.selected() ? " [x]" : " [ ]");
		if (!(w instanceof AbstractSelectionList))
			s.append(" \"").append(w.getMessage().getString()).append('"');
		if (w instanceof ExtendedSlider slider)
			s.append(" value ").append(String.format(Locale.ROOT, "%s", slider.getValue()));
		if (w instanceof AbstractSelectionList<?> l)
			s.append(" rows ").append(l.children().size()).append(", scroll ").append((int) l.getScrollAmount()).append(" of ").append(l.getMaxScroll());
		if (!w.active && !(w instanceof StringWidget))
			s.append(" (inactive)");
		if (w.getTooltip() != null)
			s.append(" tooltip \"").append(w.getTooltip().getMessage().getString()).append('"');
		return s.toString();
	}

	// A text is the widget's own when it is the widget's message drawn inside the widget's area.
	private static boolean ownText(AbstractWidget w, GuiGraphics.DrawnText text) {
		return text.text().equals(w.getMessage().getString()) && text.x() < w.getRight() && text.y() >= w.getY() && text.y() < w.getBottom();
	}
}
