/*
 * Binds BasicMenu to the CANDY_CONFIG menu type; the constructor matches MenuFactory.create, so a
 * constructor reference can build it.
 */
package net.mcreator.gts.world.inventory;

import net.mcreator.gts.init.GtsModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class CandyConfigMenu extends BasicMenu
{
    public CandyConfigMenu(int id, Inventory inv, FriendlyByteBuf extraData)
    {
        super(id, inv, extraData, GtsModMenus.CANDY_CONFIG.get());
    }
}
