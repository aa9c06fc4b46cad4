// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: an entity with health, attributes, effects, equipment, gravity; it takes damage and dies.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
	private static final Logger LOGGER = LogManager.getLogger();
	private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);
	private final AttributeMap attributes;
	// Keyed by the effect itself, so any holder of the same effect finds it.
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	public float yBodyRot;
	public float yBodyRotO;
	public float yHeadRot;
	public float yHeadRotO;
	public int hurtTime;
	public int deathTime;
	protected boolean dead;
	protected float lastHurt;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	@Nullable
	private LivingEntity lastHurtMob;
	private ItemStack useItem = ItemStack.EMPTY;
	private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
	private int useItemTicks;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		setHealth(getMaxHealth());
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR)
				.add(Attributes.ARMOR_TOUGHNESS).add(Attributes.STEP_HEIGHT).add(Attributes.SCALE).add(Attributes.GRAVITY).add(Attributes.SAFE_FALL_DISTANCE)
				.add(Attributes.FALL_DAMAGE_MULTIPLIER).add(Attributes.JUMP_STRENGTH).add(Attributes.WATER_MOVEMENT_EFFICIENCY);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		builder.define(DATA_HEALTH_ID, 1.0F);
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		// Only health and attributes are saved here; the game's LivingEntity also saves its active
		// effects, which this stub drops on reload.
		tag.putFloat("Health", getHealth());
		tag.put("attributes", attributes.save());
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		// The attributes first, so that the health is read against the saved maximum.
		attributes.load(tag.getCompound("attributes"));
		if (tag.contains("Health"))
			setHealth(tag.getFloat("Health"));
	}

	// ---- attributes and size

	public AttributeMap getAttributes() {
		return attributes;
	}

	@Nullable
	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}

	/** The SCALE attribute's value (with modifiers); it multiplies the entity's dimensions. */
	public float getScale() {
		return attributes == null || !attributes.hasAttribute(Attributes.SCALE) ? 1.0F : (float) attributes.getValue(Attributes.SCALE);
	}

	@Override
	public EntityDimensions getDimensions(Pose pose) {
		return getDefaultDimensions(pose).scale(getScale());
	}

	protected EntityDimensions getDefaultDimensions(Pose pose) {
		return getType().getDimensions();
	}

	// ---- health and damage

	public float getHealth() {
		return entityData.get(DATA_HEALTH_ID);
	}

	public void setHealth(float health) {
		entityData.set(DATA_HEALTH_ID, Mth.clamp(health, 0.0F, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public boolean isDeadOrDying() {
		return getHealth() <= 0.0F;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && getHealth() > 0.0F;
	}

	/** Hits the entity. Within 10 ticks of the last hit only the part of a hit above that one counts, as in the game. */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		// A raised shield does not stop the hit here, unlike the game, where blocking with a
		// shield cancels blockable damage before health is touched.
		if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying())
			return false;
		amount = getDamageAfterMagicAbsorb(source, amount);
		if (invulnerableTime > 10) {
			if (amount <= lastHurt)
				return false;
			actuallyHurt(source, amount - lastHurt);
			lastHurt = amount;
		} else {
			lastHurt = amount;
			invulnerableTime = 20;
			actuallyHurt(source, amount);
			hurtTime = 10;
		}
		if (source.getEntity() instanceof LivingEntity attacker)
			setLastHurtByMob(attacker);
		Entity direct = source.getDirectEntity();
		if (direct != null && !source.is(DamageTypes.EXPLOSION) && !source.is(DamageTypes.PLAYER_EXPLOSION)) {
			markHurt();
			knockback(0.4, direct.getX() - getX(), direct.getZ() - getZ());
		}
		if (isDeadOrDying())
			die(source);
		return true;
	}

	/**
	 * This stub only subtracts the amount from health; the game's actuallyHurt also takes off
	 * armor and absorption hearts first.
	 */
	protected void actuallyHurt(DamageSource source, float amount) {
		if (amount > 0)
			setHealth(getHealth() - amount);
	}

	/** Resistance takes 20% off per level (not from falling out of the world or /kill). */
	protected float getDamageAfterMagicAbsorb(DamageSource source, float amount) {
		MobEffectInstance resistance = getEffect(MobEffects.DAMAGE_RESISTANCE);
		if (resistance != null && !source.is(DamageTypes.FELL_OUT_OF_WORLD) && !source.is(DamageTypes.GENERIC_KILL))
			amount = Math.max(amount * (25 - (resistance.getAmplifier() + 1) * 5) / 25.0F, 0.0F);
		return amount;
	}

	/** Pushes away from (x, z), which points from this entity toward the attacker. */
	public void knockback(double strength, double x, double z) {
		if (attributes.hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
		if (strength <= 0 || x * x + z * z < 1.0E-5)
			return;
		hurtMarked = true;
		Vec3 v = getDeltaMovement();
		Vec3 push = new Vec3(x, 0, z).normalize().scale(strength);
		setDeltaMovement(v.x / 2 - push.x, onGround() ? Math.min(0.4, v.y / 2 + strength) : v.y, v.z / 2 - push.z);
	}

	@Override
	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
		double safe = attributes.hasAttribute(Attributes.SAFE_FALL_DISTANCE) ? getAttributeValue(Attributes.SAFE_FALL_DISTANCE) : 3;
		double factor = attributes.hasAttribute(Attributes.FALL_DAMAGE_MULTIPLIER) ? getAttributeValue(Attributes.FALL_DAMAGE_MULTIPLIER) : 1;
		int damage = Mth.ceil((fallDistance - safe) * multiplier * factor);
		if (damage <= 0)
			return false;
		hurt(source, damage);
		return true;
	}

	@Override
	public void kill() {
		hurt(damageSources().genericKill(), Float.MAX_VALUE);
	}

	public void die(DamageSource source) {
		if (isRemoved() || dead)
			return;
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled())
			return;
		dead = true;
		// Every death is logged here; the game logs only the deaths of entities with a custom
		// name, and it also drops the entity's loot, which this stub never does.
		LOGGER.info("{} died: {}", this, source.getLocalizedDeathMessage(this).getString());
		if (isPassenger())
			stopRiding();
		setPose(Pose.DYING);
	}

	/** Dead entities lie for 20 ticks, then leave the level. */
	protected void tickDeath() {
		deathTime++;
		if (deathTime >= 20 && !level().isClientSide() && !isRemoved())
			remove(RemovalReason.KILLED);
	}

	@Nullable
	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public void setLastHurtByMob(@Nullable LivingEntity mob) {
		// The attacker is kept until replaced; the game forgets lastHurtByMob once it dies or 100
		// ticks have passed.
		this.lastHurtByMob = mob;
		this.lastHurtByMobTimestamp = tickCount;
	}

	public int getLastHurtByMobTimestamp() {
		return lastHurtByMobTimestamp;
	}

	public void setLastHurtMob(Entity entity) {
		if (entity instanceof LivingEntity living)
			lastHurtMob = living;
	}

	@Nullable
	public LivingEntity getKillCredit() {
		return lastHurtByMob;
	}

	// ---- effects

	public boolean addEffect(MobEffectInstance effect) {
		return addEffect(effect, null);
	}

	/** A new effect is added; an effect already there takes the values of a stronger or longer one. */
	public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
		// Posts no MobEffectEvent.Added and skips the canBeAffected check, both of which
		// NeoForge's addEffect does.
		MobEffectInstance current = activeEffects.get(effect.getEffect().value());
		if (current == null) {
			activeEffects.put(effect.getEffect().value(), effect);
			onEffectAdded(effect, source);
			return true;
		}
		if (current.update(effect)) {
			onEffectUpdated(current, true, source);
			return true;
		}
		return false;
	}

	/** Sets the effect whatever was there (the client takes the server's effects this way). */
	public void forceAddEffect(MobEffectInstance effect, @Nullable Entity source) {
		MobEffectInstance previous = activeEffects.put(effect.getEffect().value(), effect);
		if (previous == null)
			onEffectAdded(effect, source);
		else
			onEffectUpdated(effect, true, source);
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect.value());
	}

	@Nullable
	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect.value());
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	@Nullable
	public MobEffectInstance removeEffectNoUpdate(Holder<MobEffect> effect) {
		return activeEffects.remove(effect.value());
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		// The event's cancellation is ignored, so the effect is always removed; in NeoForge a
		// cancelled Remove event keeps the effect.
		if (hasEffect(effect))
			NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, getEffect(effect)));
		MobEffectInstance removed = removeEffectNoUpdate(effect);
		if (removed == null)
			return false;
		onEffectRemoved(removed);
		return true;
	}

	protected void onEffectAdded(MobEffectInstance effect, @Nullable Entity source) {
		effect.getEffect().value().addAttributeModifiers(attributes, effect.getAmplifier());
		if (!level().isClientSide())
			effect.onEffectStarted(this);
	}

	protected void onEffectUpdated(MobEffectInstance effect, boolean forced, @Nullable Entity source) {
		if (forced) {
			effect.getEffect().value().removeAttributeModifiers(attributes);
			effect.getEffect().value().addAttributeModifiers(attributes, effect.getAmplifier());
		}
	}

	protected void onEffectRemoved(MobEffectInstance effect) {
		effect.getEffect().value().removeAttributeModifiers(attributes);
	}

	protected void tickEffects() {
		// A copy: an effect's tick may add or remove effects.
		for (MobEffectInstance effect : new ArrayList<>(activeEffects.values()))
			if (activeEffects.get(effect.getEffect().value()) == effect && !effect.tick(this, () -> onEffectUpdated(effect, true, null))) {
				if (!level().isClientSide())
					NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, effect));
				activeEffects.remove(effect.getEffect().value());
				onEffectRemoved(effect);
			}
	}

	// ---- equipment

	public abstract ItemStack getItemBySlot(EquipmentSlot slot);

	public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	/** Starts using (holding right click with) the item in that hand. */
	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && !isUsingItem()) {
			useItem = stack;
			usedItemHand = hand;
			useItemTicks = 0;
		}
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemTicks = 0;
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	/** The hand of the item being used; the main hand when none is. */
	public InteractionHand getUsedItemHand() {
		return usedItemHand;
	}

	/** Raising a shield blocks from its fifth tick on. */
	public boolean isBlocking() {
		return isUsingItem() && useItem.is(Items.SHIELD) && useItemTicks >= 5;
	}

	// ---- ticking

	@Override
	public void baseTick() {
		yBodyRotO = yBodyRot;
		yHeadRotO = yHeadRot;
		super.baseTick();
		if (hurtTime > 0)
			hurtTime--;
		if (isDeadOrDying())
			tickDeath();
		if (!isRemoved())
			tickEffects();
	}

	@Override
	public void tick() {
		super.tick();
		if (isRemoved())
			return;
		if (isUsingItem()) {
			if (getItemInHand(usedItemHand) != useItem)
				stopUsingItem();
			else
				useItemTicks++;
		}
		aiStep();
		tickBodyRotation();
	}

	/** The mob's thinking (server side), then its motion unless it rides something. */
	public void aiStep() {
		if (!isDeadOrDying() && !level().isClientSide())
			serverAiStep();
		if (!isPassenger())
			travel(Vec3.ZERO);
	}

	protected void serverAiStep() {
	}

	/** Moves by the current motion, then gravity pulls down and friction (ground or air) slows it. */
	public void travel(Vec3 travelVector) {
		// travelVector is ignored, so the entity only coasts on its current motion; the game
		// accelerates it along travelVector by its speed.
		move(MoverType.SELF, getDeltaMovement());
		Vec3 v = getDeltaMovement();
		double vy = onGround() || isNoGravity() ? v.y : v.y - getGravity();
		double friction = onGround() ? 0.546 : 0.91;
		setDeltaMovement(v.x * friction, vy * 0.98, v.z * friction);
	}

	public double getGravity() {
		return isNoGravity() || !attributes.hasAttribute(Attributes.GRAVITY) ? 0.0 : getAttributeValue(Attributes.GRAVITY);
	}

	/** The body turns toward where it walks, and never more than 75 degrees away from the head. */
	protected void tickBodyRotation() {
		double dx = getX() - xo, dz = getZ() - zo;
		if (dx * dx + dz * dz > 0.0025)
			yBodyRot += Mth.wrapDegrees((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F - yBodyRot) * 0.3F;
		float headOffset = Mth.clamp(Mth.wrapDegrees(yHeadRot - yBodyRot), -75.0F, 75.0F);
		yBodyRot = yHeadRot - headOffset;
	}

	@Override
	public void rideTick() {
		super.rideTick();
		resetFallDistance();
	}

	@Override
	public void stopRiding() {
		Entity vehicle = getVehicle();
		super.stopRiding();
		if (vehicle != null && vehicle != getVehicle()) {
			Vec3 to = vehicle.getDismountLocationForPassenger(this);
			dismountTo(to.x, to.y, to.z);
		}
	}

	@Override
	public float getYHeadRot() {
		return yHeadRot;
	}

	@Override
	public void setYHeadRot(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	@Override
	public void setYBodyRot(float yBodyRot) {
		this.yBodyRot = yBodyRot;
	}
}
