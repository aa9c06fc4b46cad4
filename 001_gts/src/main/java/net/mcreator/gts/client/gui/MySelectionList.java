/*
 * A scrolling list for the config screens in which each row holds widgets laid out left to right
 * at fixed offsets from the screen centre. It takes its height and top from the owning screen's
 * rootLayout, with rows 25 high, so that layout must exist before the list is built. addRow wraps
 * the given widgets in a MyEntry, which moves them into place on every render and exposes them as
 * children for input and narration.
 */
package net.mcreator.gts.client.gui;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MySelectionList extends ContainerObjectSelectionList{
    private final BasicSubConfigScreen screen;
    private int rowWidth;

    public MySelectionList(Minecraft minecraft, int width, BasicSubConfigScreen screen) {
        // The height is the layout's content height and the top is its header height, so the list
        // starts directly below the header; each row is 25 high.
        super(minecraft, width, screen.rootLayout.getContentHeight(), screen.rootLayout.getHeaderHeight(), 25);
        this.screen = screen;
        // 320 is two of the 160-wide steps that MyEntry.render uses between widgets.
        this.rowWidth = 320;

    }

    public void addRow(AbstractWidget... widgets) {
        this.addEntry(new MyEntry(List.of(widgets), this.screen));
    }


    public void setRowWidth(int width) {
        this.rowWidth = width;
    }

    public int getRowWidth() {
        return this.rowWidth;
    }

    @OnlyIn(Dist.CLIENT)
    public static class MyEntry extends Entry<MyEntry> {
        private final List<AbstractWidget> widgets;
        private final Screen screen;

        public MyEntry(List<AbstractWidget> widgets, Screen screen) {
            this.widgets = widgets;
            this.screen = screen;
        }

        @Override
        public void render(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTick) {
            int i = 0;
            // Starts 155 left of the screen centre and ignores the left argument; with the 160
            // step below, a second widget begins at centre + 5. On a 400-wide screen, for example,
            // the columns start at x 45 and 205.
            int j = this.screen.width / 2 - 155;
            for (AbstractWidget abstractWidget : this.widgets) {
                int l = top;
                // labels sit on the bottom edge of the row
                if (abstractWidget instanceof StringWidget) {
                    l = top + height - abstractWidget.getHeight();
                }
                abstractWidget.setPosition(j + i, l);
                abstractWidget.render(guiGraphics, mouseX, mouseY, partialTick);
                i += 160;
            }
        }

        @Override
        public List<? extends GuiEventListener> children() {
            // Returning the widgets lets the list pass clicks and key presses to the buttons and
            // sliders; narratables returns the same list for narration.
            return this.widgets;
        }

        @Override
        public List<? extends NarratableEntry> narratables() {
            return this.widgets;
        }
    }
}
