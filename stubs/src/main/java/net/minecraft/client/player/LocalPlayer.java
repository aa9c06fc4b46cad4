// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the client's own player.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
	private final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, String name) {
		super(level, name);
		this.minecraft = minecraft;
	}

	/** Tells the server the container is closed, then closes the screen. */
	@Override
	public void closeContainer() {
		standin.StandInHost.get().closeContainerOnServer();
		containerMenu = null;
		minecraft.setScreen(null);
	}
}
