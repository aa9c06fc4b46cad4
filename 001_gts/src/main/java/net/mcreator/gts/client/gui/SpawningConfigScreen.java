/*
 * Builds the spawning settings page as a scrolling list of two rows: toggles for raid wave growth,
 * natural spawning and biome-dependent spawning, plus a natural size slider ranging from 1 to 15.
 * Each toggle's starting state is read from the world's MapVariables and negated, because the
 * stored fields record whether a feature is disabled while the buttons show whether it is enabled.
 * The list itself is returned as the body layout.
 */
package net.mcreator.gts.client.gui;

import net.mcreator.gts.network.GtsModVariables;
import net.mcreator.gts.world.inventory.BasicMenu;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

// NOTE: this screen contains sliders
public class SpawningConfigScreen extends BasicSubConfigScreen<BasicMenu> {

    public static final String SCREEN_ID = "spawning";

    private static final Component TITLE = Component.translatable("gui.gts.spawning_gui.title");

    private static final Component BUTTON_RAID_SIZE_INCREASE = Component.translatable("gui.gts.spawning_gui.button_raid_size_increase");

    private static final Component BUTTON_NATURAL_SPAWN = Component.translatable("gui.gts.spawning_gui.button_natural_spawn");

    private static final Component SLIDER_NATURAL_SIZE = Component.translatable("gui.gts.spawning_gui.slider_natural_size");

    private static final Component BUTTON_BIOME_DEPENDENT = Component.translatable("gui.gts.spawning_gui.button_biome_dependent");

    public SpawningConfigScreen(BasicMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
    }

    protected String getScreenId() {
        return SCREEN_ID;
    }

    protected Component getScreenTitle() {
        return TITLE;
    }

    protected LayoutElement populateBody() {
        // this.width and the rootLayout heights must already be set when this runs, because
        // MySelectionList sizes itself from them.
        MySelectionList selection = new MySelectionList(this.minecraft, this.width, this);

        // The variables are read once per build, so the controls show the values as they stand
        // when the body is populated.
        GtsModVariables.MapVariables vars = GtsModVariables.MapVariables.get(this.world);

        //row 1
        selection.addRow(
                this.makeDynamicButton(BUTTON_RAID_SIZE_INCREASE, "button:raid_size_increase", !vars.DisableRaidWaveSizeChange, true),
                this.makeDynamicButton(BUTTON_NATURAL_SPAWN, "button:natural_spawn", !vars.DisableNaturalSpawn, true)
        );

        // row 2
        selection.addRow(
                this.makeSlider(SLIDER_NATURAL_SIZE, "slider:natural_size", 1.0D, 15.0D, vars.GtsNaturalSpawnHeight),
                this.makeDynamicButton(BUTTON_BIOME_DEPENDENT, "button:biome_dependent", !vars.DisableGtsBiomeSpawn, true)
        );

        return selection;
    }

}
