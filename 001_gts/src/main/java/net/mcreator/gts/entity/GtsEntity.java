package net.mcreator.gts.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Every giantess, hostile or tamed. The animation to play is kept in synched data, so the client
 * plays what the server decided.
 */
public abstract class GtsEntity extends PathfinderMob {
	public static final EntityDataAccessor<String> DATA_AnimationDecision = SynchedEntityData.defineId(GtsEntity.class, EntityDataSerializers.STRING);

	protected GtsEntity(EntityType<? extends GtsEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_AnimationDecision, "empty");
	}

	public void setAnimationDecision(String animation) {
		this.entityData.set(DATA_AnimationDecision, animation);
	}

	public String getAnimationDecision() {
		return this.entityData.get(DATA_AnimationDecision);
	}

	public boolean isAsleep() {
		return false;
	}

	/** The move against a target out of melee reach; a giantess without one does nothing. */
	public void runRangeAndBreachProcedure(LevelAccessor world, Entity target, Mob self) {
	}
}
