// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: sends payloads to the other side; they are handled there at its next tick.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) {
		standin.StandInHost.get().sendToServer(payload);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		standin.StandInHost.get().sendToPlayer(player, payload);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload) {
		standin.StandInHost.get().server().getPlayerList().getPlayers().forEach(p -> sendToPlayer(p, payload));
	}
}
