package net.mcreator.gts.example;

import org.lwjgl.glfw.GLFW;

import net.mcreator.gts.entity.TokiEntity;
import net.mcreator.gts.init.GtsModEntities;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.client.Minecraft;
import standin.ScreenPrinter;
import standin.StandInHost;

/**
 * Does the host's part: loads the mod into the stand-in, logs a player in, opens the config with
 * /gtsconfig, goes to the Toki page, presses one toggle and prints the screen before and after;
 * then a Toki is summoned beside the player, and what she does is printed as it happens.
 */
public class GtsExample {
	public static void main(String[] args) {
		StandInHost host = StandInHost.start();
		host.login("Steve");
		host.tick();

		host.chat("/gtsconfig");
		host.tick(2);
		Minecraft client = host.client();
		System.out.println("== after /gtsconfig\n" + ScreenPrinter.describe(client.screen));

		ScreenPrinter.click(client.screen, "Toki");
		host.tick(2);
		System.out.println("== the Toki page\n" + ScreenPrinter.describe(client.screen));

		ScreenPrinter.click(client.screen, "Kick");
		host.tick(2);
		System.out.println("== after pressing Kick\n" + ScreenPrinter.describe(client.screen));
		System.out.println("server DisableKick = " + GtsModVariables.MapVariables.get(host.server().overworld()).DisableKick
				+ ", client DisableKick = " + GtsModVariables.MapVariables.get(client.level).DisableKick);

		// With the kick off, a Toki summoned beside the player can only eat or breach.
		client.screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
		TokiEntity toki = GtsModEntities.TOKI.get().spawn(host.server().overworld(), new BlockPos(8, 0, 0), MobSpawnType.COMMAND);
		host.player().setHealth(8);
		String seen = "";
		for (int tick = 1; tick <= 400 && host.player().isAlive(); tick++) {
			host.tick();
			String now = toki.getAnimationDecision() + (host.player().getVehicle() == toki ? ", holding the player" : "");
			if (!now.equals(seen))
				System.out.println("tick " + tick + ": Toki " + (seen = now) + ", player health " + host.player().getHealth());
		}
		System.out.println("player alive: " + host.player().isAlive() + "; the client was told " + host.clientMessages());
	}
}
