package net.mcreator.gts.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A giantess that a player has tamed, or can tame; it sleeps when its owner tells it to. */
public abstract class TamedGtsEntity extends GtsEntity {
	public static final EntityDataAccessor<Boolean> DATA_Sleep = SynchedEntityData.defineId(TamedGtsEntity.class, EntityDataSerializers.BOOLEAN);
	private UUID ownerUUID;

	protected TamedGtsEntity(EntityType<? extends TamedGtsEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_Sleep, false);
	}

	@Override
	public boolean isAsleep() {
		return this.entityData.get(DATA_Sleep);
	}

	public void tame(Player player) {
		this.ownerUUID = player.getUUID();
	}

	public LivingEntity getOwner() {
		return ownerUUID == null ? null : this.level().getPlayerByUUID(ownerUUID);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		if (ownerUUID != null)
			compound.putString("Owner", ownerUUID.toString());
		compound.putBoolean("DataSleep", this.entityData.get(DATA_Sleep));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (!compound.getString("Owner").isEmpty())
			ownerUUID = UUID.fromString(compound.getString("Owner"));
		this.entityData.set(DATA_Sleep, compound.getBoolean("DataSleep"));
	}
}
