/*
 * Builds the configuration page for the ara attacks as a scrolling list of rows: section labels,
 * toggle buttons and one slider. The base classes handle layout and networking, and this class
 * supplies only its screen id, title and body. Each toggle starts from the negation of a Disable
 * flag in the world's MapVariables, so a button shown as on means that flag is currently false.
 * Clicks and slider releases are reported under screen id "ara" together with each widget's id
 * string.
 */
package net.mcreator.gts.client.gui;

import net.mcreator.gts.network.GtsModVariables;
import net.mcreator.gts.world.inventory.BasicMenu;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AraConfigScreen extends BasicSubConfigScreen<BasicMenu> {
    /**
     * Sent with every payload from this screen. It is what tells these widget ids apart from
     * identical ones, such as "button:stomp" or "button:eat", on other screens.
     */
    public static final String SCREEN_ID = "ara";
    
    private static final Component TITLE = Component.translatable("gui.gts.ara_gui.title");
    
    private static final Component LABEL_NORMAL = Component.translatable("gui.gts.common_gui.label_normal_attacks");
    private static final Component BUTTON_STOMP = Component.translatable("gui.gts.ara_gui.button_stomp");
    private static final Component BUTTON_LOWER_TAIL_SWIPE = Component.translatable("gui.gts.ara_gui.button_lower_tail_swipe");
    private static final Component BUTTON_MIDDLE_TAIL_SWIPE = Component.translatable("gui.gts.ara_gui.button_middle_tail_swipe");
    private static final Component BUTTON_ABOVE_ATTACK = Component.translatable("gui.gts.ara_gui.button_above_attack");
    private static final Component LABEL_SPECIAL = Component.translatable("gui.gts.common_gui.label_special_attacks");
    private static final Component BUTTON_TAIL_SQUEEZE = Component.translatable("gui.gts.ara_gui.button_tail_squeeze");
    private static final Component BUTTON_LOWER_GRAB = Component.translatable("gui.gts.ara_gui.button_lower_grab");
    private static final Component BUTTON_MIDDLE_GRAB = Component.translatable("gui.gts.ara_gui.button_middle_grab");
    private static final Component BUTTON_CHOMP = Component.translatable("gui.gts.ara_gui.button_chomp");
    private static final Component BUTTON_EAT = Component.translatable("gui.gts.ara_gui.button_eat");
    private static final Component BUTTON_BREACH = Component.translatable("gui.gts.ara_gui.button_breach");
    private static final Component SLIDER_BREACH_AGGRESSION = Component.translatable("gui.gts.ara_gui.slider_breach_aggression");
    private static final Component BUTTON_TELEPORT = Component.translatable("gui.gts.ara_gui.button_teleport");
    
    public AraConfigScreen(BasicMenu container, Inventory inventory, Component text) {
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
        // The list is built from the current map variables each time init runs, so reopening or
        // resizing the screen shows the values stored at that moment.
        MySelectionList rowList = new MySelectionList(this.minecraft, this.width, this);
        
        GtsModVariables.MapVariables vars = GtsModVariables.MapVariables.get(world);
        
        rowList.addRow(new StringWidget(LABEL_NORMAL, font));
        // Each call passes true for the tooltip, so the tooltip text is looked up under the
        // button's key plus ".tooltip", for example "gui.gts.ara_gui.button_stomp.tooltip".
        rowList.addRow(
                makeDynamicButton(BUTTON_STOMP, "button:stomp", !vars.DisableAraStep, true),
                makeDynamicButton(BUTTON_LOWER_TAIL_SWIPE, "button:lower_tail_swipe", !vars.DisableAraTailSwipe, true)
        );
        rowList.addRow(
                makeDynamicButton(BUTTON_MIDDLE_TAIL_SWIPE, "button:middle_tail_swipe", !vars.DisableAraTailWaistSlap, true),
                makeDynamicButton(BUTTON_ABOVE_ATTACK, "button:above_attack", !vars.DisableAraAboveAttack, true)
        );
        // Label rows hold a single StringWidget and take no input.
        rowList.addRow(new StringWidget(LABEL_SPECIAL, font));
        rowList.addRow(
                makeDynamicButton(BUTTON_TAIL_SQUEEZE, "button:tail_squeeze", !vars.DisableAraTailSqueeze, true),
                makeDynamicButton(BUTTON_LOWER_GRAB, "button:lower_grab", !vars.DisableAraLowGrab, true)
        );
        rowList.addRow(
                makeDynamicButton(BUTTON_MIDDLE_GRAB, "button:middle_grab", !vars.DisableAraWaistGrab, true),
                makeDynamicButton(BUTTON_CHOMP, "button:chomp", !vars.DisableAraChomp, true)
        );
        rowList.addRow(
                makeDynamicButton(BUTTON_EAT, "button:eat", !vars.DisableAraEat, true),
                makeDynamicButton(BUTTON_BREACH, "button:breach", !vars.DisableAraBreach, true)
        );
        // The slider spans 5 to 30 and uses the default step of 1 and precision 0. It reports its
        // value only when released, and it shares its row with the teleport toggle.
        rowList.addRow(
                makeSlider(SLIDER_BREACH_AGGRESSION, "slider:breach_aggression", 5D, 30D, vars.AraBreachAggression),
                makeDynamicButton(BUTTON_TELEPORT, "button:teleport", !vars.DisableAraTeleport, true)
        );
        
        return rowList;
    }
    
}
