// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a registered kind of menu, which the client builds from the data the server sends.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
	private final net.neoforged.neoforge.network.IContainerFactory<T> constructor;

	public MenuType(net.neoforged.neoforge.network.IContainerFactory<T> constructor) {
		this.constructor = constructor;
	}

	public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
		return constructor.create(containerId, inventory, extraData);
	}

	@Override
	public String toString() {
		net.minecraft.resources.ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.MENU.getKey(this);
		return id == null ? super.toString() : id.toString();
	}
}
