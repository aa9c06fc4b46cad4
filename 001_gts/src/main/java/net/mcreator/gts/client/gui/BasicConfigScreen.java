/*
 * Common base for the mod's config screens, which sit on top of a container menu and draw only
 * their widgets over the blurred menu background. The constructor copies the menu's world,
 * position, player and guistate map. Subclasses create widgets through the make methods. Each of
 * these stores the widget in guistate under its id. On a click or slider release, the widget both
 * sends a BasicConfigPayload to the server and runs ConfigPayloadDispatcher locally, with the same
 * screen id, widget id, value and position.
 */
package net.mcreator.gts.client.gui;

import java.util.HashMap;

import org.lwjgl.glfw.GLFW;

import net.mcreator.gts.network.BasicConfigPayload;
import net.mcreator.gts.network.ConfigPayloadDispatcher;
import net.mcreator.gts.world.inventory.BasicMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public abstract class BasicConfigScreen<T extends BasicMenu> extends AbstractContainerScreen<T> {
    /**
     * This is the menu's own map, not a copy, so widgets stored here under their ids can be seen
     * by anything that holds the same menu.
     */
    protected final HashMap<String, Object> guistate;
    protected final Level world;
    protected final int x, y, z;
    protected final Player entity;
    protected static final ResourceLocation texture = ResourceLocation.parse("gts:textures/screens/gts_common_gui.png");
    
    public BasicConfigScreen(T container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.guistate = container.guistate;
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // The inherited container screen uses this 400 by 200 area to centre itself.
        this.imageWidth = 400;
        this.imageHeight = 200;
    }
    
    protected abstract String getScreenId();
    
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first, then the widgets through super.render, then the hovered
        // tooltip, so tooltips end up on top.
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }
    
    /**
     * Left empty, so no container texture is drawn behind the widgets.
     */
    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
    }
    
    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.renderBlurredBackground(partialTick);
        this.renderMenuBackground(guiGraphics);
    }
    
    /**
     * Left empty, so the default title and inventory labels are not drawn.
     */
    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
    
    @Override
    public boolean keyPressed(int key, int b, int c) {
        // closeContainer also closes the menu on the server, and returning true keeps super from
        // handling the key again.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.minecraft.player.closeContainer();
            return true;
        }
        return super.keyPressed(key, b, c);
    }
    
    protected Button makeButton(Component name, String buttonId) {
        Button button = Button.builder(name, e -> {
            // A null value marks a plain press, and the same arguments go both to the server and
            // to the local dispatcher.
            PacketDistributor.sendToServer(new BasicConfigPayload(getScreenId(), buttonId, null, x, y, z));
            ConfigPayloadDispatcher.dispatch(getScreenId(), entity, buttonId, null, x, y, z);
        }).build();

        // Widgets are stored by id, so a later widget with the same id replaces this entry.
        guistate.put(buttonId, button);
        return button;
    }
    
    protected Button makeDynamicButton(Component name, String buttonId, boolean state) {
        Button.Builder builder = Button.builder(
                name,
                e -> {
                    // The toggle runs after both sends, so the shown state flips once per click.
                    // The cast holds because e is the MyButton built from this builder below.
                    PacketDistributor.sendToServer(new BasicConfigPayload(getScreenId(), buttonId, null, x, y, z));
                    ConfigPayloadDispatcher.dispatch(getScreenId(), entity, buttonId, null, x, y, z);
                    ((MyButton) e).toggle();
                }
        );
        
        MyButton button = new MyButton(builder, state);
        guistate.put(buttonId, button);
        return button;
    }
    
    protected Button makeDynamicButton(Component name, String buttonId, boolean state, boolean hasTooltip) {
        Button button = makeDynamicButton(name, buttonId, state);
        if (hasTooltip) {
            // The name must be built with Component.translatable, or this cast fails. The tooltip
            // key is that translation key plus ".tooltip".
            TranslatableContents contents = (TranslatableContents) name.getContents();
            String key = contents.getKey() + ".tooltip";
            Tooltip tooltip = Tooltip.create(Component.translatable(key));
            button.setTooltip(tooltip);
        }
        return button;
    }
    
    protected MySlider makeSlider(Component name, String buttonId, double minValue, double maxValue, double currentValue) {
        // Uses a step size of 1.0 and precision 0.
        return makeSlider(name, buttonId, minValue, maxValue, currentValue, 1.0D, 0);
    }
    
    protected MySlider makeSlider(Component name, String buttonId, double minValue, double maxValue, double currentValue, double stepSize, int precision) {
        // The slider is created at 0,0 with size 150 by 20, and the layout sets its final position
        // later.
        MySlider slider = new MySlider(0, 0, 150, 20, name, Component.literal(""), minValue, maxValue, currentValue, stepSize, precision, true);
        // The value is sent only on release, not on each drag step, and it is passed as the
        // payload value instead of null.
        slider.setOnRelease(value -> {
            PacketDistributor.sendToServer(new BasicConfigPayload(getScreenId(), buttonId, value, x, y, z));
            ConfigPayloadDispatcher.dispatch(getScreenId(), entity, buttonId, value, x, y, z);
        });
        
        guistate.put(buttonId, slider);
        return slider;
    }
    
    
    @Override
    public boolean mouseDragged(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
        // A drag is forwarded only to the focused widget, and only while dragging with the left
        // button. Otherwise the method returns false without calling super.
        return this.getFocused() != null && this.isDragging() && pButton == GLFW.GLFW_MOUSE_BUTTON_LEFT ? this.getFocused().mouseDragged(pMouseX, pMouseY, pButton, pDragX, pDragY) : false;
    }
}
