/*
 * Builds the attack config page reported under screen id "candy", grouped under labels for normal,
 * ranged and special attacks. Each toggle starts from the negation of a Disable flag in the
 * world's MapVariables. A breach aggression slider ends the list. The layout, the networking and
 * the tooltips all come from the base classes.
 */
package net.mcreator.gts.client.gui;

import net.mcreator.gts.network.GtsModVariables;
import net.mcreator.gts.world.inventory.BasicMenu;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CandyConfigScreen extends BasicSubConfigScreen<BasicMenu> {
    /**
     * Ids such as "button:stomp" and "slider:breach_aggression" also appear on the ara screen, and
     * this screen id is what separates them.
     */
    public static final String SCREEN_ID = "candy";
    
    private static final Component TITLE = Component.translatable("gui.gts.candy_gui.title");
    
    private static final Component LABEL_NORMAL = Component.translatable("gui.gts.common_gui.label_normal_attacks");
    private static final Component BUTTON_STOMP = Component.translatable("gui.gts.candy_gui.button_stomp");
    private static final Component BUTTON_KICK = Component.translatable("gui.gts.candy_gui.button_kick");
    private static final Component BUTTON_GROUND_SLAM = Component.translatable("gui.gts.candy_gui.button_ground_slam");
    private static final Component BUTTON_UPPER_SWIPE = Component.translatable("gui.gts.candy_gui.button_upper_swipe");
    private static final Component BUTTON_UPPER_SMASH = Component.translatable("gui.gts.candy_gui.button_upper_smash");
    private static final Component LABEL_RANGED = Component.translatable("gui.gts.common_gui.label_ranged_attacks");
    private static final Component BUTTON_THUNDER_MAGIC = Component.translatable("gui.gts.candy_gui.button_thunder_magic");
    private static final Component BUTTON_HEART_MAGIC = Component.translatable("gui.gts.candy_gui.button_heart_magic");
    private static final Component BUTTON_SPIT = Component.translatable("gui.gts.candy_gui.button_spit");
    private static final Component LABEL_SPECIAL = Component.translatable("gui.gts.common_gui.label_special_attacks");
    private static final Component BUTTON_EAT = Component.translatable("gui.gts.candy_gui.button_eat");
    private static final Component BUTTON_BREACH = Component.translatable("gui.gts.candy_gui.button_breach");
    private static final Component SLIDER_BREACH_AGGRESSION = Component.translatable("gui.gts.candy_gui.slider_breach_aggression");
    
    public CandyConfigScreen(BasicMenu container, Inventory inventory, Component text) {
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
        // The list is given the full screen width, not the 400 pixel container width.
        MySelectionList rowList = new MySelectionList(this.minecraft, this.width, this);
        
        GtsModVariables.MapVariables vars = GtsModVariables.MapVariables.get(world);
    
        // Label rows hold one StringWidget and take no input.
        rowList.addRow(new StringWidget(LABEL_NORMAL, font));
        rowList.addRow(
                makeDynamicButton(BUTTON_STOMP, "button:stomp", !vars.DisableCandyStep, true),
                makeDynamicButton(BUTTON_KICK, "button:kick", !vars.DisableCandyKick, true)
        );
        rowList.addRow(
                makeDynamicButton(BUTTON_GROUND_SLAM, "button:ground_slam", !vars.DisableCandyShockWave, true),
                makeDynamicButton(BUTTON_UPPER_SWIPE, "button:upper_swipe", !vars.DisableCandySwipe, true)
        );
        // A group with an odd number of toggles leaves a row with a single widget, as here and in
        // the spit row.
        rowList.addRow(
                makeDynamicButton(BUTTON_UPPER_SMASH, "button:upper_smash", !vars.DisableCandySmash, true)
        );
        rowList.addRow(new StringWidget(LABEL_RANGED, font));
        rowList.addRow(
                makeDynamicButton(BUTTON_THUNDER_MAGIC, "button:thunder_magic", !vars.DisableCandyThunderMagic, true),
                makeDynamicButton(BUTTON_HEART_MAGIC, "button:heart_magic", !vars.DisableCandyHeartMagic, true)
        );
        rowList.addRow(
                makeDynamicButton(BUTTON_SPIT, "button:spit", !vars.DisableCandySpit, true)
        );
        rowList.addRow(new StringWidget(LABEL_SPECIAL, font));
        // The eat toggle reads DisableCandyVore, while the id it sends stays "button:eat".
        rowList.addRow(
                makeDynamicButton(BUTTON_EAT, "button:eat", !vars.DisableCandyVore, true),
                makeDynamicButton(BUTTON_BREACH, "button:breach", !vars.DisableCandyBreach, true)
        );
        // This slider has the same 5 to 30 whole-step range as the ara screen's breach slider, but
        // it reads CandyBreachAggression.
        rowList.addRow(
                makeSlider(SLIDER_BREACH_AGGRESSION, "slider:breach_aggression", 5D, 30D, vars.CandyBreachAggression)
        );
        
        return rowList;
    }
    
}
