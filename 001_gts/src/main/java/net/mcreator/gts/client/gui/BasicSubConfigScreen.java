/*
 * Lays out a config page as three parts: a header with the centred title, a body supplied by the
 * subclass, and a footer holding one "button:main" button. Subclasses override getScreenTitle and
 * populateBody. init throws away and rebuilds the whole layout, including every widget and
 * guistate entry, each time it runs.
 */
package net.mcreator.gts.client.gui;

import net.mcreator.gts.world.inventory.BasicMenu;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.layouts.LayoutSettings;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class BasicSubConfigScreen<B extends AbstractContainerMenu> extends BasicConfigScreen<BasicMenu> {
    protected HeaderAndFooterLayout rootLayout;
    private static final Component BUTTON_MAIN = Component.translatable("gui.gts.common_gui.button_main");
    
    public BasicSubConfigScreen(BasicMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
    }
    
    protected int getHeaderHeight() {
        // The header and footer are both 33 pixels tall, and overriding either one changes the
        // space left for the body.
        return 33;
    }
    
    protected int getFooterHeight() {
        return 33;
    }
    
    protected abstract Component getScreenTitle();
    
    protected LayoutElement populateBody() {
        // The default body is an empty vertical layout.
        return LinearLayout.vertical().spacing(8);
    }
    
    protected LayoutElement populateFooter() {
        LinearLayout footerLayout = LinearLayout.horizontal().spacing(8);
    
        footerLayout.addChild(makeButton(
                BUTTON_MAIN,
                "button:main"
        ));
        
        return footerLayout;
    }
    
    @Override
    protected void init() {
        super.init();
        // Discards any widgets added by the parent's init, so only the widgets in the layout below
        // stay on screen.
        this.clearWidgets();
    
        this.rootLayout = new HeaderAndFooterLayout(this, getHeaderHeight(), getFooterHeight());
    
        this.rootLayout.addToHeader(new StringWidget(this.getScreenTitle(), this.font), LayoutSettings::alignHorizontallyCenter);
        LayoutElement body = populateBody();
        this.rootLayout.addToContents(body);
        this.rootLayout.addToFooter(populateFooter());

        // Positions must be computed before the widgets are registered. visitWidgets then adds
        // each widget so that it renders and takes input.
        this.rootLayout.arrangeElements();
        this.rootLayout.visitWidgets(child -> {
            this.addRenderableWidget(child);
        });
    }
    
}
