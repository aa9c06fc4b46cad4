/*
 * A giantess whose own goals run only while TamedGtsAiConditionProcedure.canAi allows. When
 * canAggro allows, she hunts hostile mobs other than giantesses. She keeps an owner UUID and a
 * synched sleep flag, and both survive saving. Right-clicks are handled only on the server, where
 * the owner check decides whether a click toggles sleep, mounts her, or is ignored.
 */
package net.mcreator.gts.entity;

import java.util.UUID;

import net.mcreator.gts.procedures.tidy.TamedGtsAiConditionProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A giantess that befriends players: the first player to right-click her becomes her owner, who
 * then rides her with a right-click and puts her to sleep or wakes her with a shift-right-click.
 */
public abstract class TamedGtsEntity extends GtsEntity {
	/**
	 * Synched so the client sees the same asleep state that isAsleep reports on the server.
	 */
	public static final EntityDataAccessor<Boolean> DATA_Sleep = SynchedEntityData.defineId(TamedGtsEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Null until the first interaction claims her.
	 */
	private UUID ownerUUID;

	protected TamedGtsEntity(EntityType<? extends TamedGtsEntity> type, Level world, GtsAttacks attacks) {
		super(type, world, attacks);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_Sleep, false);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// The predicate accepts any Enemy mob that is not a GtsEntity, so wild giantesses are
		// never chosen as targets.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Mob.class, false, target -> target instanceof Enemy && !(target instanceof GtsEntity)) {
			@Override
			public boolean canUse() {
				// canAggro is checked first, so when aggression is off the target search in
				// super.canUse is skipped.
				return TamedGtsAiConditionProcedure.canAggro(level(), TamedGtsEntity.this) && super.canUse();
			}
		});
	}

	@Override
	protected boolean canFight() {
		return TamedGtsAiConditionProcedure.canAi(this);
	}

	@Override
	public boolean isAsleep() {
		return this.entityData.get(DATA_Sleep);
	}

	public LivingEntity getOwner() {
		// Only finds a player who is in this level. While the owner is offline or in another
		// dimension this returns null, so every interaction is ignored.
		return ownerUUID == null ? null : this.level().getPlayerByUUID(ownerUUID);
	}

	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		// The client passes; ownership, sleep and riding change only on the server.
		if (this.level().isClientSide())
			return InteractionResult.PASS;
		if (ownerUUID == null) {
			// The claiming click does nothing else but still returns SUCCESS.
			ownerUUID = player.getUUID();
		} else if (player != getOwner()) {
			return InteractionResult.PASS;
		} else if (player.isShiftKeyDown()) {
			this.entityData.set(DATA_Sleep, !isAsleep());
			// The target is cleared on both sleeping and waking, so she does not resume the old
			// fight on waking.
			this.setTarget(null);
		} else {
			player.startRiding(this);
		}
		return InteractionResult.SUCCESS;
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
		// A missing Owner tag reads as an empty string and leaves ownerUUID unchanged; a malformed
		// string makes UUID.fromString throw IllegalArgumentException.
		if (!compound.getString("Owner").isEmpty())
			ownerUUID = UUID.fromString(compound.getString("Owner"));
		// A missing DataSleep tag reads as false, so she loads awake.
		this.entityData.set(DATA_Sleep, compound.getBoolean("DataSleep"));
	}
}
