package net.mcreator.gts.command;

import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.bus.api.SubscribeEvent;

import net.minecraft.commands.Commands;

import net.mcreator.gts.world.inventory.MainMenu;
import net.mcreator.gts.network.handlers.MenuUtils;

/**
 * /gtsconfig opens the main config menu at the player's position; the config screens have no other
 * way in.
 */
@EventBusSubscriber
public class GtsconfigCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("gtsconfig").executes(arguments -> {
			MenuUtils.openMenu(MainMenu::new, arguments.getSource().getPosition().x(), arguments.getSource().getPosition().y(), arguments.getSource().getPosition().z(),
					arguments.getSource().getEntity(), "MainMenu");
			return 0;
		}));
	}
}
