package net.mcreator.gts.entity;

import javax.annotation.Nullable;

import net.mcreator.gts.procedures.GtsDeathProcedure;
import net.mcreator.gts.procedures.GtsSpawnProcedure;
import net.mcreator.gts.procedures.GtsTickUpdateProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Every giantess, hostile or tamed. The animation to play is kept in synched data, so the client
 * plays what the server decided; the moves she makes come from her kind.
 */
public abstract class GtsEntity extends PathfinderMob {
	public static final EntityDataAccessor<String> DATA_AnimationDecision = SynchedEntityData.defineId(GtsEntity.class, EntityDataSerializers.STRING);
	private final GtsAttacks attacks;

	protected GtsEntity(EntityType<? extends GtsEntity> type, Level world, GtsAttacks attacks) {
		super(type, world);
		this.attacks = attacks;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.25).add(Attributes.MAX_HEALTH, 20).add(Attributes.ARMOR, 0).add(Attributes.ATTACK_DAMAGE, 3).add(Attributes.FOLLOW_RANGE, 32)
				.add(Attributes.SCALE, 1).add(Attributes.STEP_HEIGHT, 0.6).add(Attributes.SAFE_FALL_DISTANCE, 3).add(Attributes.WATER_MOVEMENT_EFFICIENCY, 0);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_AnimationDecision, "empty");
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0, true) {
			@Override
			public boolean canUse() {
				return super.canUse() && canFight();
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && canFight();
			}
		});
		this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				return super.canUse() && canFight();
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && canFight();
			}
		});
		this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F) {
			@Override
			public boolean canUse() {
				return super.canUse() && canFight();
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && canFight();
			}
		});
		this.goalSelector.addGoal(7, new RandomLookAroundGoal(this) {
			@Override
			public boolean canUse() {
				return super.canUse() && canFight();
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && canFight();
			}
		});
	}

	/** Whether she may act of her own: attack, wander, look around, breach; a tamed giantess adds her own conditions. */
	protected boolean canFight() {
		return true;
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

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		GtsSpawnProcedure.execute(world, this.getX(), this.getY(), this.getZ(), this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("DataAnimationDecision", getAnimationDecision());
	}

	/**
	 * A move's end runs from the server's work queue, which is not saved, so a giantess saved in the
	 * middle of a move (her chunk unloaded, the world closed) comes back out of it instead of frozen.
	 */
	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (compound.contains("DataAnimationDecision") && !compound.getString("DataAnimationDecision").equals("empty")) {
			this.setNoAi(false);
			this.getPersistentData().putBoolean("AttackCheck", false);
			this.getPersistentData().putBoolean("ExplosionImmunityCheck", false);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		GtsTickUpdateProcedure.execute(this.level(), this);
	}

	@Override
	public void die(DamageSource source) {
		super.die(source);
		GtsDeathProcedure.execute(this.level(), this);
	}

	/** Her own breaches set the immunity flag, so they do not hurt her. */
	protected boolean isExplosionImmune() {
		return this.getPersistentData().getBoolean("ExplosionImmunityCheck");
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		if ((damagesource.is(DamageTypes.EXPLOSION) || damagesource.is(DamageTypes.PLAYER_EXPLOSION)) && isExplosionImmune())
			return false;
		return super.hurt(damagesource, amount);
	}

	/** A hit starts one of her moves for the target's height; with none enabled it is a plain hit. */
	@Override
	public boolean doHurtTarget(Entity target) {
		if (this.getPersistentData().getBoolean("AttackCheck"))
			return false;
		if (target instanceof LivingEntity living && attacks.melee(this.level(), living, this))
			return true;
		return super.doHurtTarget(target);
	}

	/** The move against a target out of melee reach, checked every fourth tick by GtsTickUpdateProcedure. */
	public void runRangeAndBreachProcedure(LevelAccessor world, Entity target, Mob self) {
		if (canFight())
			attacks.ranged(world, target, self);
	}
}
