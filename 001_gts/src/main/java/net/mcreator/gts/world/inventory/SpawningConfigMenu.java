/*
 * Binds BasicMenu to the SPAWNING_CONFIG menu type; the constructor matches MenuFactory.create, so
 * a constructor reference can build it.
 */
package net.mcreator.gts.world.inventory;

import net.mcreator.gts.init.GtsModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class SpawningConfigMenu extends BasicMenu
{
    public SpawningConfigMenu(int id, Inventory inv, FriendlyByteBuf extraData)
    {
        super(id, inv, extraData, GtsModMenus.SPAWNING_CONFIG.get());
    }
}
