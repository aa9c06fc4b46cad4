// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the players logged in to the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		server.overworld().addFreshEntity(player);
	}

	/**
	 * Leaves the player in its level; Minecraft's also saves the player and removes it.
	 */
	public void remove(ServerPlayer player) {
		players.remove(player);
	}
}
