// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a level's damage types, and the usual damage sources made from them.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * All nine damage types here have exhaustion 0.1, while the game gives generic, generic_kill,
 * out_of_world, fall and magic 0.0.
 */
public class DamageSources {
	private final Map<ResourceKey<DamageType>, Holder<DamageType>> types = new HashMap<>();

	public DamageSources() {
		add(DamageTypes.GENERIC, "generic");
		add(DamageTypes.GENERIC_KILL, "genericKill");
		add(DamageTypes.FELL_OUT_OF_WORLD, "outOfWorld");
		add(DamageTypes.FALL, "fall");
		add(DamageTypes.MAGIC, "magic");
		add(DamageTypes.MOB_ATTACK, "mob");
		add(DamageTypes.PLAYER_ATTACK, "player");
		add(DamageTypes.EXPLOSION, "explosion");
		add(DamageTypes.PLAYER_EXPLOSION, "explosion.player");
	}

	private void add(ResourceKey<DamageType> key, String msgId) {
		DamageType type = new DamageType(msgId, 0.1F);
		types.put(key, new Holder<DamageType>() {
			public DamageType value() {
				return type;
			}

			public Optional<ResourceKey<DamageType>> unwrapKey() {
				return Optional.of(key);
			}
		});
	}

	/** The holder of a vanilla damage type, as the level's registries give it. */
	public Holder<DamageType> holder(ResourceKey<DamageType> key) {
		Holder<DamageType> holder = types.get(key);
		if (holder == null)
			throw new IllegalStateException("Missing damage type " + key.location());
		return holder;
	}

	public DamageSource source(ResourceKey<DamageType> key) {
		return new DamageSource(holder(key));
	}

	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
		return new DamageSource(holder(key), direct, causing);
	}

	public DamageSource generic() {
		return source(DamageTypes.GENERIC);
	}

	public DamageSource genericKill() {
		return source(DamageTypes.GENERIC_KILL);
	}

	public DamageSource fall() {
		return source(DamageTypes.FALL);
	}

	public DamageSource mobAttack(LivingEntity mob) {
		return source(DamageTypes.MOB_ATTACK, mob, mob);
	}

	public DamageSource playerAttack(Player player) {
		return source(DamageTypes.PLAYER_ATTACK, player, player);
	}

	public DamageSource explosion(@Nullable Entity direct, @Nullable Entity causing) {
		// The game picks PLAYER_EXPLOSION whenever both entities are non-null, as with a creeper,
		// but here only a Player cause does.
		return source(causing instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
	}
}
