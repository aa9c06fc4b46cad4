package net.mcreator.gts.example;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.client.Minecraft;
import standin.ScreenPrinter;
import standin.StandInHost;

/**
 * Does the host's part: loads the mod into the stand-in, logs a player in, opens the config with
 * /gtsconfig, goes to the Toki page, presses one toggle and prints the screen before and after.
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
	}
}
