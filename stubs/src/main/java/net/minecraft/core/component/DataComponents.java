// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the vanilla item stack components the mod reads.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;

public class DataComponents {
	public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>() {
	};
}
