/*
 * Stores three tamed-giantess settings from a GUI's checkboxes into world-level MapVariables flags
 * and syncs after each write. Each flag becomes true only when its checkbox key exists and the box
 * is selected, and false otherwise.
 */
package net.mcreator.gts.procedures;

import java.util.HashMap;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.world.level.LevelAccessor;

public class GtsConfigPage2Procedure {
	public static void execute(LevelAccessor world, HashMap guistate) {
		// A null map leaves all three flags unchanged, while a non-null map rewrites every one of
		// them.
		if (guistate == null)
			return;
		if (guistate.containsKey("checkbox:TamedFriendlyFire") && ((Checkbox) guistate.get("checkbox:TamedFriendlyFire")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableTamedGiantessFriendlyFire = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableTamedGiantessFriendlyFire = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		// The key "TamedHostileAggo" must match the widget name exactly, and it drives
		// DisableTamedGiantessMobAggro.
		if (guistate.containsKey("checkbox:TamedHostileAggo") && ((Checkbox) guistate.get("checkbox:TamedHostileAggo")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableTamedGiantessMobAggro = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableTamedGiantessMobAggro = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
		if (guistate.containsKey("checkbox:TamedBreach") && ((Checkbox) guistate.get("checkbox:TamedBreach")).selected()) {
			GtsModVariables.MapVariables.get(world).DisableTamedGiantessBreach = true;
			GtsModVariables.MapVariables.get(world).syncData(world);
		} else {
			GtsModVariables.MapVariables.get(world).DisableTamedGiantessBreach = false;
			GtsModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
