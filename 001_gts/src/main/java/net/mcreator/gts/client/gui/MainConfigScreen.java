/*
 * Builds the top-level configuration screen: a two-column grid of eight buttons in the body and
 * one Done button in the footer, handed to the inherited screen through the populateBody and
 * populateFooter overrides. Each grid button pairs a translated label with an id string such as
 * "button:behavior_config", and both go to the inherited makeButton helper. getScreenId,
 * getScreenTitle and getHeaderHeight are further overrides that give the inherited screen its id,
 * title and a fixed header height.
 */
package net.mcreator.gts.client.gui;

import net.mcreator.gts.world.inventory.BasicMenu;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class MainConfigScreen extends BasicSubConfigScreen<BasicMenu> {

    /**
     * Returned by getScreenId; the other screens shown here use "spawning", "tamed" and "toki".
     */
    public static final String SCREEN_ID = "main";

    /**
     * Translatable components hold only the key, so each label follows the client's current
     * language when it is drawn.
     */
    private static final Component TITLE =
            Component.translatable("gui.gts.main_gui.title");

    private static final Component BUTTON_BEHAVIOR =
            Component.translatable("gui.gts.main_gui.button_behavior");

    private static final Component BUTTON_SPAWNING =
            Component.translatable("gui.gts.main_gui.button_spawning");

    private static final Component BUTTON_DIFFICULTY =
            Component.translatable("gui.gts.main_gui.button_difficulty");

    private static final Component BUTTON_TAMED =
            Component.translatable("gui.gts.main_gui.button_tamed");

    private static final Component BUTTON_TOKI =
            Component.translatable("gui.gts.main_gui.button_toki");

    private static final Component BUTTON_CANDY =
            Component.translatable("gui.gts.main_gui.button_candy");

    private static final Component BUTTON_ARA =
            Component.translatable("gui.gts.main_gui.button_ara");

    private static final Component BUTTON_RESET =
            Component.translatable("gui.gts.main_gui.button_reset");

    private static final Component BUTTON_DONE = Component.translatable("gui.gts.main_gui.button_done");

    public MainConfigScreen(BasicMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
    }

    protected String getScreenId() {
        return SCREEN_ID;
    }

    protected Component getScreenTitle() {
        return TITLE;
    }

    /**
     * Fixed header height of 61; the other screens shown here do not override this and so keep the
     * inherited height.
     */
    protected int getHeaderHeight() {
        return 61;
    }

    protected LayoutElement populateBody() {
        GridLayout gridlayout = new GridLayout();
        // Every cell gets 4 of padding on the left, right and bottom and is centred horizontally,
        // so two neighbouring buttons end up 8 apart and rows 4 apart.
        gridlayout.defaultCellSetting().paddingHorizontal(4).paddingBottom(4).alignHorizontallyCenter();
        // With two columns the children fill left then right before wrapping, so the eight buttons
        // form four rows: behavior and spawning share the first row, and reset ends the fourth row
        // on the right.
        GridLayout.RowHelper rowHelper = gridlayout.createRowHelper(2);
        rowHelper.addChild(this.makeButton(BUTTON_BEHAVIOR, "button:behavior_config"));
        rowHelper.addChild(this.makeButton(BUTTON_SPAWNING, "button:spawning_config"));
        rowHelper.addChild(this.makeButton(BUTTON_DIFFICULTY, "button:difficulty_config"));
        rowHelper.addChild(this.makeButton(BUTTON_TAMED, "button:tamed_config"));
        rowHelper.addChild(this.makeButton(BUTTON_TOKI, "button:toki_config"));
        rowHelper.addChild(this.makeButton(BUTTON_CANDY, "button:candy_config"));
        rowHelper.addChild(this.makeButton(BUTTON_ARA, "button:ara_config"));
        rowHelper.addChild(this.makeButton(BUTTON_RESET, "button:reset"));
        return gridlayout;
    }

    protected LayoutElement populateFooter() {
        LinearLayout linearlayout = LinearLayout.horizontal();
        // Done calls onClose, so it leaves the screen the same way that pressing Escape does.
        linearlayout.addChild(Button.builder(BUTTON_DONE, pressed -> this.onClose()).build());
        return linearlayout;
    }
}
