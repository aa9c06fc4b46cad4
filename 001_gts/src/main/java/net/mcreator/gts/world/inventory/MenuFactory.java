/*
 * A single-method factory: given a window id, player inventory and extra buffer data, it returns a
 * container menu of type T.
 */
package net.mcreator.gts.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

@FunctionalInterface
public interface MenuFactory<T extends AbstractContainerMenu> {
    T create(int id, Inventory inv, FriendlyByteBuf extraData);
}
