/*
 * Builds the difficulty config page: two rows, each pairing a toggle with a slider, reported under
 * screen id "difficulty".
 */
package net.mcreator.gts.client.gui;

import net.mcreator.gts.network.GtsModVariables;
import net.mcreator.gts.world.inventory.BasicMenu;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class DifficultyConfigScreen extends BasicSubConfigScreen<BasicMenu> {
    public static final String SCREEN_ID = "difficulty";
    
    private static final Component TITLE = Component.translatable("gui.gts.difficulty_gui.title");
    
    private static final Component BUTTON_CHANCE_ESCAPE = Component.translatable("gui.gts.difficulty_gui.button_chance_based_escape");
    private static final Component SLIDER_ESCAPE_DIFFICULTY = Component.translatable("gui.gts.difficulty_gui.slider_escape_difficulty");
    private static final Component BUTTON_EAT_DESTROYS_INV = Component.translatable("gui.gts.difficulty_gui.button_eat_destroys_inv");
    private static final Component SLIDER_SPIT_DURATION = Component.translatable("gui.gts.difficulty_gui.slider_spit_duration");
    
    public DifficultyConfigScreen(BasicMenu container, Inventory inventory, Component text) {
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
        
        GtsModVariables.MapVariables vars = GtsModVariables.MapVariables.get(world);
        
        // Unlike the other pages, these toggles take their flags without negation, so a button
        // shown as on means the flag is true.
        rowList.addRow(
                makeDynamicButton(BUTTON_CHANCE_ESCAPE, "button:chance_escape", vars.ChancedBasedGrabEscape, true),
                makeSlider(SLIDER_ESCAPE_DIFFICULTY, "slider:escape_difficulty", 0.1D, 10D, vars.EscapeDifficulty, 0.1D, 1)
        );
        rowList.addRow(
                makeDynamicButton(BUTTON_EAT_DESTROYS_INV, "button:eat_destroys_inv", vars.EatDestroysInventory, true),
                makeSlider(SLIDER_SPIT_DURATION, "slider:spit_duration", 3D, 30D, vars.SpitEffectDuration)
        );
        
        return rowList;
    }
    
}
