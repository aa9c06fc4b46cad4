// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a player on the server; opens menus, whose screens the client then shows.
package net.minecraft.server.level;

import java.util.OptionalInt;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Takes a plain name where Minecraft's ServerPlayer takes a GameProfile and client information.
 */
public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl connection;
	private final MinecraftServer server;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
		this.connection = new ServerGamePacketListenerImpl(new Connection(), this);
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	/** NeoForge's openMenu: the extra data (here the position) goes to the client with the open-screen packet. */
	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		return openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	public OptionalInt openMenu(MenuProvider provider, java.util.function.Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		if (containerMenu != null && provider.shouldTriggerClientSideContainerClosingOnOpen())
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		RegistryFriendlyByteBuf extra = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
		extraDataWriter.accept(extra);
		byte[] data = new byte[extra.unwrap().readableBytes()];
		extra.unwrap().readBytes(data);
		this.containerMenu = menu;
		standin.StandInHost.get().openScreenOnClient(this, menu.getType(), menu.containerId, provider.getDisplayName(), data);
		return OptionalInt.of(menu.containerId);
	}

	@Override
	protected void onEffectAdded(net.minecraft.world.effect.MobEffectInstance effect, @javax.annotation.Nullable net.minecraft.world.entity.Entity source) {
		super.onEffectAdded(effect, source);
		standin.StandInHost.get().syncEffectToClient(this, effect, false);
	}

	@Override
	protected void onEffectUpdated(net.minecraft.world.effect.MobEffectInstance effect, boolean forced, @javax.annotation.Nullable net.minecraft.world.entity.Entity source) {
		super.onEffectUpdated(effect, forced, source);
		standin.StandInHost.get().syncEffectToClient(this, effect, false);
	}

	@Override
	protected void onEffectRemoved(net.minecraft.world.effect.MobEffectInstance effect) {
		super.onEffectRemoved(effect);
		standin.StandInHost.get().syncEffectToClient(this, effect, true);
	}

	@Override
	public void displayClientMessage(net.minecraft.network.chat.Component message, boolean overlay) {
		super.displayClientMessage(message, overlay);
		standin.StandInHost.get().sendMessageToClient(this, message);
	}

	@Override
	public void closeContainer() {
		doCloseContainer();
		standin.StandInHost.get().closeScreenOnClient(this);
	}

	/** Closes the server half only; the client asked for it, or is told separately. */
	public void doCloseContainer() {
		if (containerMenu != null)
			containerMenu.removed(this);
		// This leaves no menu open; Minecraft falls back to the player's inventory menu instead of
		// null.
		containerMenu = null;
	}
}
