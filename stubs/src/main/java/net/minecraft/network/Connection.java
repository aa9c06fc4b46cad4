// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the link between a client and the server.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
	public void disconnect(Component reason) {
		org.apache.logging.log4j.LogManager.getLogger("Connection").warn("Disconnected: {}", reason.getString());
	}
}
