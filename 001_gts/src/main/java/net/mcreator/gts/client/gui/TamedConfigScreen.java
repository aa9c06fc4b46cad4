/*
 * Builds the tamed settings page as a scrolling list with two rows of toggles: friendly fire and
 * monster hunting side by side, then breach attack on its own. Each toggle starts from the
 * negation of a Disable flag in the world's MapVariables, so a stored false shows as enabled.
 */
package net.mcreator.gts.client.gui;

import net.mcreator.gts.network.GtsModVariables;
import net.mcreator.gts.world.inventory.BasicMenu;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class TamedConfigScreen extends BasicSubConfigScreen<BasicMenu> {

    public static final String SCREEN_ID = "tamed";

    private static final Component TITLE =
            Component.translatable("gui.gts.tamed_gui.title");

    private static final Component BUTTON_FRIENDLY_FIRE =
            Component.translatable("gui.gts.tamed_gui.button_friendly_fire");

    private static final Component BUTTON_HUNT_MONSTERS =
            Component.translatable("gui.gts.tamed_gui.button_hunt_monsters");

    private static final Component BUTTON_BREACH_ATTACK =
            Component.translatable("gui.gts.tamed_gui.button_breach_attack");

    public TamedConfigScreen(BasicMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
    }

    protected String getScreenId() {
        return SCREEN_ID;
    }

    protected Component getScreenTitle() {
        return TITLE;
    }

    protected LayoutElement populateBody() {
        // The list reads the screen's width and rootLayout heights, so this must run after those
        // are set.
        MySelectionList selection = new MySelectionList(this.minecraft, this.width, this);

        GtsModVariables.MapVariables vars = GtsModVariables.MapVariables.get(this.world);

        selection.addRow(
                this.makeDynamicButton(BUTTON_FRIENDLY_FIRE, "button:friendly_fire", !vars.DisableTamedGiantessFriendlyFire, true),
                this.makeDynamicButton(BUTTON_HUNT_MONSTERS, "button:hunt_monsters", !vars.DisableTamedGiantessMobAggro, true)
        );

        // A single widget fills only the left slot; MyEntry.render places nothing at the second
        // offset, so this row has an empty right half.
        selection.addRow(
                this.makeDynamicButton(BUTTON_BREACH_ATTACK, "button:breach_attack", !vars.DisableTamedGiantessBreach, true)
        );

        // The list is returned directly as the body, with its header-based top.
        return selection;
    }
}
