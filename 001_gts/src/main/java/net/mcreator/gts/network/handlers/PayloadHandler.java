/*
 * Callback contract taking the player, control ID, optional slider value and position.
 */
package net.mcreator.gts.network.handlers;

import net.minecraft.world.entity.player.Player;

public interface PayloadHandler {
    void handle(Player player, String buttonID, Double value, int x, int y, int z);
}
