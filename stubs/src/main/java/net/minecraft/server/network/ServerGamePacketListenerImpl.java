// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the server's end of a player's connection.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final Connection connection;
	public ServerPlayer player;

	public ServerGamePacketListenerImpl(Connection connection, ServerPlayer player) {
		this.connection = connection;
		this.player = player;
	}

	/**
	 * Moves the player at once; Minecraft's also sends a position packet that the client must
	 * confirm.
	 */
	public void teleport(double x, double y, double z, float yRot, float xRot) {
		player.moveTo(x, y, z, yRot, xRot);
	}

	public void disconnect(net.minecraft.network.chat.Component reason) {
		connection.disconnect(reason);
	}
}
