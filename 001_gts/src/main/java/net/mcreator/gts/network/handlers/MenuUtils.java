/*
 * Opens a container menu on the server for a player. It packs the block position into a fresh
 * buffer so the supplied factory can build the menu from it. Calls with a null entity, or with one
 * that is not a ServerPlayer, return without effect, so calls made on the client do nothing.
 */
package net.mcreator.gts.network.handlers;

import io.netty.buffer.Unpooled;

import net.mcreator.gts.world.inventory.MenuFactory;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MenuUtils {
	public static <T extends AbstractContainerMenu> void openMenu(
        MenuFactory<T> factory, double x, double y, double z, Entity entity, String title) {
        if (entity == null) return;
        if (entity instanceof ServerPlayer serverPlayer) {
            // Floors each coordinate, e.g. (1.7, 64.0, -0.5) becomes block (1, 64, -1).
            BlockPos blockPos = BlockPos.containing(x, y, z);

            serverPlayer.openMenu(new MenuProvider() {
                @Override
                public Component getDisplayName() {
                    return Component.literal(title);
                }
				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					return false; 
				}
                @Override
                public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
                    // Each call creates a new unpooled buffer that holds only the block position.
                    return factory.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(blockPos));
                }
            }, blockPos);
        }
    }
}
