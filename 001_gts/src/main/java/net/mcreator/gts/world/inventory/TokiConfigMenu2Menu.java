package net.mcreator.gts.world.inventory;

import java.util.HashMap;

import net.mcreator.gts.init.GtsModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The second Toki page. Its guistate is static, so the checkboxes the screen puts there are the ones
 * Config2Procedure reads when the page is left.
 */
public class TokiConfigMenu2Menu extends BasicMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public TokiConfigMenu2Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(id, inv, extraData, GtsModMenus.TOKI_CONFIG_MENU_2.get());
	}
}
