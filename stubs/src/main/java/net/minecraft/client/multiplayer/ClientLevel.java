// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the client's copy of the world, with its own entities.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * A client world whose player list is filtered from its entities.
 */
public class ClientLevel extends Level {
	private static final Logger LOGGER = LogManager.getLogger();

	public ClientLevel() {
		super(true);
	}

	@Override
	public List<AbstractClientPlayer> players() {
		List<AbstractClientPlayer> players = new ArrayList<>();
		for (Entity entity : getAllEntities())
			if (entity instanceof AbstractClientPlayer player)
				players.add(player);
		return players;
	}

	public void tick(BooleanSupplier hasTimeLeft) {
		tickEntities();
	}

	@Override
	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		LOGGER.info("[client] local sound {} ({}) at ({}, {}, {}) volume {} pitch {}", sound, source, fmt(x), fmt(y), fmt(z), volume, pitch);
	}
}
