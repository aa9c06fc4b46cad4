// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: what ServerPlayer.openMenu opens: a title and a server-side menu.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
	Component getDisplayName();

	AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);

	/** NeoForge: whether the client closes its current screen before the new one opens. */
	default boolean shouldTriggerClientSideContainerClosingOnOpen() {
		return true;
	}
}
