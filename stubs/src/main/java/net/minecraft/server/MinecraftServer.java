// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the integrated server: one overworld, its players and its commands.
package net.minecraft.server;

import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	private final Map<String, CompoundTag> worldFiles;
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	private final ServerLevel overworld;

	/** worldFiles is the world's save: saved data and the level's entities are written there and read back by a server made on the same map. */
	public MinecraftServer(Map<String, CompoundTag> worldFiles) {
		this.worldFiles = worldFiles;
		this.overworld = new ServerLevel(this);
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
	}

	public Map<String, CompoundTag> getWorldFiles() {
		return worldFiles;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public Commands getCommands() {
		return commands;
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.EMPTY;
	}

	public void tickServer(BooleanSupplier hasTimeLeft) {
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		overworld.tick(hasTimeLeft);
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}

	public void saveAllChunks() {
		overworld.getDataStorage().save();
		overworld.saveEntities();
	}
}
