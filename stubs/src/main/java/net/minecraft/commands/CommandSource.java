// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: where command output goes.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
	CommandSource NULL = message -> {
	};

	void sendSystemMessage(Component message);
}
