/*
 * Builds the Toki behaviour page as a scrolling list grouped under four text headings: normal,
 * ranged, special and other behaviour. Each heading is followed by rows of one or two toggles, and
 * the special section also has a breach aggression slider ranging from 5 to 30. Every toggle
 * starts from the negation of a Disable flag read from the world's MapVariables. Rows appear in
 * the order that addRow is called, so moving a call moves its row on screen.
 */
package net.mcreator.gts.client.gui;

import net.mcreator.gts.network.GtsModVariables;
import net.mcreator.gts.world.inventory.BasicMenu;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class TokiConfigScreen extends BasicSubConfigScreen<BasicMenu> {

    public static final String SCREEN_ID = "toki";

    private static final Component TITLE =
            Component.translatable("gui.gts.toki_gui.title");

    /**
     * The heading keys come from the common_gui namespace, while the button keys use toki_gui.
     */
    private static final Component LABEL_NORMAL =
            Component.translatable("gui.gts.common_gui.label_normal_attacks");

    private static final Component BUTTON_STOMP =
            Component.translatable("gui.gts.toki_gui.button_stomp");

    private static final Component BUTTON_KICK =
            Component.translatable("gui.gts.toki_gui.button_kick");

    private static final Component BUTTON_GROUND_SLAM =
            Component.translatable("gui.gts.toki_gui.button_ground_slam");

    private static final Component BUTTON_GUN_SLAP =
            Component.translatable("gui.gts.toki_gui.button_gun_slap");

    private static final Component BUTTON_GUN_SMASH =
            Component.translatable("gui.gts.toki_gui.button_gun_smash");

    private static final Component BUTTON_THROW =
            Component.translatable("gui.gts.toki_gui.button_throw");

    private static final Component LABEL_RANGED =
            Component.translatable("gui.gts.common_gui.label_ranged_attacks");

    private static final Component BUTTON_SNIPE =
            Component.translatable("gui.gts.toki_gui.button_snipe");

    private static final Component BUTTON_DRONE =
            Component.translatable("gui.gts.toki_gui.button_drone");

    private static final Component BUTTON_SPIT =
            Component.translatable("gui.gts.toki_gui.button_spit");

    private static final Component LABEL_SPECIAL =
            Component.translatable("gui.gts.common_gui.label_special_attacks");

    private static final Component BUTTON_EAT =
            Component.translatable("gui.gts.toki_gui.button_eat");

    private static final Component BUTTON_BREACH =
            Component.translatable("gui.gts.toki_gui.button_breach_trapped");

    // Aggro slider
    private static final Component SLIDER_BREACH_AGGRESSION =
            Component.translatable("gui.gts.toki_gui.slider_breach_aggression");

    private static final Component LABEL_OTHER =
            Component.translatable("gui.gts.common_gui.label_other_behavior");

    private static final Component BUTTON_CELEBRATE =
            Component.translatable("gui.gts.toki_gui.button_celebrate");

    public TokiConfigScreen(BasicMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
    }

    protected String getScreenId() {
        return SCREEN_ID;
    }

    protected Component getScreenTitle() {
        return TITLE;
    }

    protected LayoutElement populateBody() {
        MySelectionList selection = new MySelectionList(this.minecraft, this.width, this);

        GtsModVariables.MapVariables vars = GtsModVariables.MapVariables.get(this.world);

        // A lone StringWidget as a heading; MyEntry.render drops labels to the bottom of their
        // 25-high row, so the text sits just above the buttons it introduces.
        selection.addRow(new StringWidget(LABEL_NORMAL, this.font));

        //melee row 1
        selection.addRow(
                this.makeDynamicButton(BUTTON_STOMP, "button:stomp", !vars.DisableStep, true),
                this.makeDynamicButton(BUTTON_KICK, "button:kick", !vars.DisableKick, true)
        );

        // row 2
        selection.addRow(
                this.makeDynamicButton(BUTTON_GROUND_SLAM, "button:ground_slam", !vars.DisableSit, true),
                this.makeDynamicButton(BUTTON_GUN_SLAP, "button:gun_slap", !vars.DisableGunSlap, true)
        );

        // row 3
        selection.addRow(
                this.makeDynamicButton(BUTTON_GUN_SMASH, "button:gun_smash", !vars.DisableGunSmash, true),
                this.makeDynamicButton(BUTTON_THROW, "button:throw", !vars.DisableThrow, true)
        );

        selection.addRow(new StringWidget(LABEL_RANGED, this.font));

        //ranged row 1
        selection.addRow(
                this.makeDynamicButton(BUTTON_SNIPE, "button:snipe", !vars.DisableSniper, true),
                this.makeDynamicButton(BUTTON_DRONE, "button:drone", !vars.DisableDrone, true)
        );

        // Spit stands alone, leaving the right slot empty.
        selection.addRow(
                this.makeDynamicButton(BUTTON_SPIT, "button:spit", !vars.DisableSpit, true)
        );

        selection.addRow(new StringWidget(LABEL_SPECIAL, this.font));

        selection.addRow(
                this.makeDynamicButton(BUTTON_EAT, "button:eat", !vars.DisableVore, true),
                this.makeDynamicButton(BUTTON_BREACH, "button:breach", !vars.DisableTokiBreach, true)
        );

        // Unlike the 1 to 15 range on the spawning screen, this slider runs from 5.0 to 30.0 and
        // starts at TokiBreachAggression; it sits alone in the left slot.
        selection.addRow(
                this.makeSlider(SLIDER_BREACH_AGGRESSION, "slider:breach_aggression", 5.0D, 30.0D, vars.TokiBreachAggression)
        );

        // The last heading, placed after the slider row so that celebrate appears in its own
        // section.
        selection.addRow(new StringWidget(LABEL_OTHER, this.font));

        selection.addRow(
                this.makeDynamicButton(BUTTON_CELEBRATE, "button:celebrate", !vars.DisableShowOff, true)
        );

        // Twelve rows of 25 make the content 300 high, so the list scrolls whenever the screen's
        // content area is shorter than that.
        return selection;
    }

}
