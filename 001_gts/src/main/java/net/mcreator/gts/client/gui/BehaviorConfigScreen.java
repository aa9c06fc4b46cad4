/*
 * Builds the general behaviour config page: six toggles in three two-column rows, plus a
 * turn-speed slider on its own row. The toggles start from the negation of Disable flags in the
 * world's MapVariables. Every change is reported under screen id "behavior" together with the
 * widget's id.
 */
package net.mcreator.gts.client.gui;

import net.mcreator.gts.network.GtsModVariables;
import net.mcreator.gts.world.inventory.BasicMenu;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BehaviorConfigScreen extends BasicSubConfigScreen<BasicMenu> {
    public static final String SCREEN_ID = "behavior";
    
    private static final Component TITLE = Component.translatable("gui.gts.behavior_gui.title");
    
    private static final Component BUTTON_STOMACH = Component.translatable("gui.gts.behavior_gui.button_stomach_sound");
    private static final Component BUTTON_BELCH = Component.translatable("gui.gts.behavior_gui.button_belch_sound");
    private static final Component BUTTON_CLOTHING = Component.translatable("gui.gts.behavior_gui.button_clothing_damage");
    private static final Component BUTTON_BREAK_LEAVES = Component.translatable("gui.gts.behavior_gui.button_break_leaves");
    private static final Component BUTTON_LOCK_TARGET = Component.translatable("gui.gts.behavior_gui.button_lock_onto_target");
    private static final Component BUTTON_EAT_LOW_HEALTH = Component.translatable("gui.gts.behavior_gui.button_eat_depends_on_health");
    private static final Component SLIDER_TURN_SPEED = Component.translatable("gui.gts.behavior_gui.slider_turn_speed");
    
    public BehaviorConfigScreen(BasicMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
    }
    
    @Override
    protected String getScreenId() {
        return SCREEN_ID;
    }
    
    @Override
    protected Component getScreenTitle() {
        return TITLE;
    }
    
    @Override
    protected LayoutElement populateBody() {
        MySelectionList rowList = new MySelectionList(this.minecraft, this.width, this);
    
        // The variables are read once per body build, so the screen shows the values stored when
        // init runs.
        GtsModVariables.MapVariables vars = GtsModVariables.MapVariables.get(world);
    
        // Every toggle passes true for tooltips, so each name needs a matching translation key
        // ending in ".tooltip".
        rowList.addRow(
                makeDynamicButton(BUTTON_STOMACH, "button:stomach_sound", !vars.DisableStomachSound, true),
                makeDynamicButton(BUTTON_BELCH, "button:belch_sound", !vars.DisableBelch, true)
        );
    
        rowList.addRow(
                makeDynamicButton(BUTTON_CLOTHING, "button:clothing_damage", !vars.DisableClothingDamage, true),
                makeDynamicButton(BUTTON_BREAK_LEAVES, "button:break_leaves_on_contact", !vars.DisableLeavesBreakWalk, true)
        );
        // The left id repeats "button", which gives "button:button_lock_onto_target". The receiver
        // must match that exact string.
        rowList.addRow(
                makeDynamicButton(BUTTON_LOCK_TARGET, "button:button_lock_onto_target", !vars.DisableLockOnTarget, true),
                makeDynamicButton(BUTTON_EAT_LOW_HEALTH, "button:eat_attacks_depend_on_health", !vars.DisableEatDependsOnHealth, true)
        );
        // Turn speed runs from 1 to 60 in whole steps and starts at Toki_TurnSpeed, which is
        // passed to MySlider as stored.
        rowList.addRow(
                makeSlider(SLIDER_TURN_SPEED, "slider:turn_speed", 1D, 60D, vars.Toki_TurnSpeed)
        );
        
        return rowList;
    }
    
}
