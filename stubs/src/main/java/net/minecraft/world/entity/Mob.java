// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a living entity with AI: goals, a target, navigation; NoAi freezes it.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

public abstract class Mob extends LivingEntity {
	private static final EntityDataAccessor<Byte> DATA_MOB_FLAGS_ID = SynchedEntityData.defineId(Mob.class, EntityDataSerializers.BYTE);
	private static final int MOB_FLAG_NO_AI = 1;
	/** How far beyond its box a mob reaches in melee. */
	public static final double DEFAULT_ATTACK_REACH = Math.sqrt(2.04F) - 0.6F;
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected PathNavigation navigation;
	private final Sensing sensing = new Sensing(this);
	@Nullable
	private LivingEntity target;
	private final ItemStack[] handItems = { ItemStack.EMPTY, ItemStack.EMPTY };
	private final ItemStack[] armorItems = { ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY };

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.navigation = createNavigation(level);
		if (level != null && !level.isClientSide())
			registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
	}

	/** A mob may spawn standing on the floor (the flat world's only ground). */
	public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		// Only compares the height with the flat floor; the game instead asks whether the block
		// below is a valid spawn for this type.
		return spawnType == MobSpawnType.SPAWNER || level instanceof Level l && pos.getY() == Mth.floor(l.floorY);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_MOB_FLAGS_ID, (byte) 0);
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		// No hand or armor items are saved, unlike the game's Mob, which saves its equipment too.
		if (isNoAi())
			tag.putBoolean("NoAI", true);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		setNoAi(tag.getBoolean("NoAI"));
	}

	protected void registerGoals() {
	}

	protected PathNavigation createNavigation(Level level) {
		return new PathNavigation(this, level);
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public Sensing getSensing() {
		return sensing;
	}

	public void setNoAi(boolean noAi) {
		byte flags = entityData.get(DATA_MOB_FLAGS_ID);
		entityData.set(DATA_MOB_FLAGS_ID, noAi ? (byte) (flags | MOB_FLAG_NO_AI) : (byte) (flags & ~MOB_FLAG_NO_AI));
	}

	public boolean isNoAi() {
		return (entityData.get(DATA_MOB_FLAGS_ID) & MOB_FLAG_NO_AI) != 0;
	}

	@Nullable
	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(@Nullable LivingEntity target) {
		this.target = target;
	}

	public boolean canAttack(LivingEntity target) {
		return !(target instanceof Player player && (player.isCreative() || player.isSpectator())) && target.isAlive();
	}

	/** A mob with NoAi neither thinks nor moves (not even falls). */
	@Override
	public void aiStep() {
		if (!isNoAi())
			super.aiStep();
	}

	@Override
	protected void serverAiStep() {
		if (target != null && (!target.isAlive() || target.level() != level()))
			target = null;
		// Sensing is never ticked, and there are no move, look or jump controls, all of which the
		// game's serverAiStep runs.
		targetSelector.tick();
		goalSelector.tick();
		navigation.tick();
	}

	/** A melee hit with the ATTACK_DAMAGE attribute, plus ATTACK_KNOCKBACK. */
	public boolean doHurtTarget(Entity target) {
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		DamageSource source = damageSources().mobAttack(this);
		boolean hurt = target.hurt(source, damage);
		if (hurt) {
			double knockback = getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK) ? getAttributeValue(Attributes.ATTACK_KNOCKBACK) : 0;
			if (knockback > 0 && target instanceof LivingEntity living)
				living.knockback(knockback * 0.5, Math.sin(getYRot() * Math.PI / 180), -Math.cos(getYRot() * Math.PI / 180));
			setLastHurtMob(target);
		}
		return hurt;
	}

	protected AABB getAttackBoundingBox() {
		Entity vehicle = getVehicle();
		AABB box = vehicle != null ? vehicle.getBoundingBox() : getBoundingBox();
		return box.inflate(DEFAULT_ATTACK_REACH, 0.0, DEFAULT_ATTACK_REACH);
	}

	public boolean isWithinMeleeAttackRange(LivingEntity target) {
		return getAttackBoundingBox().intersects(target.getBoundingBox());
	}

	@Override
	public final InteractionResult interact(Player player, InteractionHand hand) {
		if (!isAlive())
			return InteractionResult.PASS;
		return mobInteract(player, hand);
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** Called by whoever spawns the mob (the host's spawning), after placing it and before adding it. */
	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
		// Returns the group data unchanged; the game's Mob.finalizeSpawn also gives follow range a
		// random bonus and may make the mob left-handed.
		return spawnGroupData;
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot.getType() == EquipmentSlot.Type.HAND ? handItems[slot.getIndex()] : armorItems[slot.getIndex()];
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot.getType() == EquipmentSlot.Type.HAND)
			handItems[slot.getIndex()] = stack;
		else
			armorItems[slot.getIndex()] = stack;
	}
}
