// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: one hit's damage type, the entity that dealt it and the one responsible.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Unlike the game, the death message never takes the ".item" form that the game uses when the
 * responsible living entity holds a custom-named item.
 */
public class DamageSource {
	private final Holder<DamageType> type;
	@Nullable
	private final Entity causingEntity;
	@Nullable
	private final Entity directEntity;

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	@Nullable
	public Entity getDirectEntity() {
		return directEntity;
	}

	@Nullable
	public Entity getEntity() {
		return causingEntity;
	}

	public Holder<DamageType> typeHolder() {
		return type;
	}

	public String getMsgId() {
		return type.value().msgId();
	}

	public boolean is(ResourceKey<DamageType> key) {
		return type.is(key);
	}

	public boolean isCreativePlayer() {
		return causingEntity instanceof Player player && player.getAbilities().instabuild;
	}

	public Component getLocalizedDeathMessage(LivingEntity killed) {
		String key = "death.attack." + getMsgId();
		if (causingEntity == null && directEntity == null) {
			LivingEntity killer = killed.getKillCredit();
			return killer != null ? Component.translatable(key + ".player", killed.getDisplayName(), killer.getDisplayName())
					: Component.translatable(key, killed.getDisplayName());
		}
		Entity by = causingEntity == null ? directEntity : causingEntity;
		return Component.translatable(key, killed.getDisplayName(), by.getDisplayName());
	}

	@Override
	public String toString() {
		return "DamageSource (" + getMsgId() + ")";
	}
}
