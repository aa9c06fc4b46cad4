/*
 * Binds BasicMenu to the MAIN_CONFIG menu type; the constructor matches MenuFactory.create, so a
 * constructor reference can build it.
 */
package net.mcreator.gts.world.inventory;

import net.mcreator.gts.init.GtsModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MainMenu extends BasicMenu
{
    public MainMenu(int id, Inventory inv, FriendlyByteBuf extraData)
    {
        super(id, inv, extraData, GtsModMenus.MAIN_CONFIG.get());
    }
}
