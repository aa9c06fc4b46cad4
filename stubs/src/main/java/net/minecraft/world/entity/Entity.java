// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: anything that lives in a level: position, rotation, motion, riding, persistent data.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityMountEvent;

/**
 * Keeps position, motion, riding and saved data in plain fields. Collision comes down to a flat
 * floor, and a base tick only records the old position and rotation and steps the two tick
 * counters.
 */
public abstract class Entity implements SyncedDataHolder {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	protected static final EntityDataAccessor<Pose> DATA_POSE = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.POSE);
	private final EntityType<?> type;
	private final Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	private Vec3 position = Vec3.ZERO;
	public double xo;
	public double yo;
	public double zo;
	private float yRot;
	private float xRot;
	public float yRotO;
	public float xRotO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean onGround;
	public float fallDistance;
	/** Set when the motion was changed by the server, so that the client takes it over. */
	public boolean hurtMarked;
	public int tickCount;
	public int invulnerableTime;
	private boolean invulnerable;
	private boolean noGravity;
	private boolean shiftKeyDown;
	@Nullable
	private Entity vehicle;
	private List<Entity> passengers = List.of();
	@Nullable
	private RemovalReason removalReason;
	@Nullable
	private Component customName;
	@Nullable
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		builder.define(DATA_POSE, Pose.STANDING);
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(CompoundTag tag);

	protected abstract void addAdditionalSaveData(CompoundTag tag);

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
	}

	@Override
	public void onSyncedDataUpdated(List<SynchedEntityData.DataValue<?>> values) {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public EntityType<?> getType() {
		return type;
	}

	public RandomSource getRandom() {
		return random;
	}

	public Level level() {
		return level;
	}

	@Nullable
	public MinecraftServer getServer() {
		return level.getServer();
	}

	public DamageSources damageSources() {
		return level.damageSources();
	}

	// ---- position and rotation

	public Vec3 position() {
		return position;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(position);
	}

	public void setPos(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public void setPos(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}

	/** Places the entity with no interpolation from where it was. */
	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		xo = x;
		yo = y;
		zo = z;
		setYRot(yRot);
		setXRot(xRot);
		yRotO = yRot;
		xRotO = xRot;
	}

	public void moveTo(double x, double y, double z) {
		moveTo(x, y, z, getYRot(), getXRot());
	}

	public void teleportTo(double x, double y, double z) {
		moveTo(x, y, z);
		for (Entity passenger : passengers)
			positionRider(passenger);
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		if (Float.isFinite(yRot))
			this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		if (Float.isFinite(xRot))
			this.xRot = xRot;
	}

	public float getYHeadRot() {
		return 0.0F;
	}

	public void setYHeadRot(float yHeadRot) {
	}

	public void setYBodyRot(float yBodyRot) {
	}

	public Vec2 getRotationVector() {
		return new Vec2(getXRot(), getYRot());
	}

	public Vec3 getLookAngle() {
		return Vec3.directionFromRotation(getXRot(), getYRot());
	}

	public float getEyeHeight() {
		return getDimensions(getPose()).eyeHeight();
	}

	public double getEyeY() {
		return getY() + getEyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(getX(), getEyeY(), getZ());
	}

	/** Turns to face the target from the anchor (feet or eyes): yaw, pitch and head, with no interpolation. */
	public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor.apply(this);
		double dx = target.x - from.x, dy = target.y - from.y, dz = target.z - from.z;
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		setXRot(Mth.wrapDegrees((float) (-(Math.atan2(dy, horizontal) * 180.0F / Math.PI))));
		setYRot(Mth.wrapDegrees((float) (Math.atan2(dz, dx) * 180.0F / Math.PI) - 90.0F));
		setYHeadRot(getYRot());
		xRotO = getXRot();
		yRotO = getYRot();
	}

	public double distanceToSqr(Entity other) {
		return distanceToSqr(other.position());
	}

	public double distanceToSqr(Vec3 pos) {
		return position.distanceToSqr(pos);
	}

	// ---- size

	public Pose getPose() {
		return entityData.get(DATA_POSE);
	}

	public void setPose(Pose pose) {
		entityData.set(DATA_POSE, pose);
	}

	public EntityDimensions getDimensions(Pose pose) {
		return type.getDimensions();
	}

	public float getBbWidth() {
		return getDimensions(getPose()).width();
	}

	public float getBbHeight() {
		return getDimensions(getPose()).height();
	}

	/** Made from the position and the current dimensions (pose, scale) each time, so it never lags behind them. */
	public AABB getBoundingBox() {
		return getDimensions(getPose()).makeBoundingBox(position);
	}

	// ---- motion

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void resetFallDistance() {
		fallDistance = 0;
	}

	/** Moves by the given amount; the level is a flat floor at level().floorY that nothing passes through. */
	public void move(MoverType type, Vec3 movement) {
		double floor = level.floorY;
		double y = getY() + movement.y;
		boolean landed = y <= floor && movement.y <= 0;
		setPos(getX() + movement.x, Math.max(y, floor), getZ() + movement.z);
		onGround = landed;
		if (landed && deltaMovement.y < 0)
			deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
		checkFallDamage(movement.y, landed);
	}

	protected void checkFallDamage(double dy, boolean onGround) {
		if (onGround) {
			if (fallDistance > 0.0F)
				causeFallDamage(fallDistance, 1.0F, damageSources().fall());
			resetFallDistance();
		} else if (dy < 0) {
			fallDistance -= (float) dy;
		}
	}

	/**
	 * Nothing is passed on here, while the game's base method, for types that are not immune to
	 * fall damage, hands the same fall to each passenger.
	 */
	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	// ---- ticking

	public void tick() {
		baseTick();
	}

	public void baseTick() {
		xo = getX();
		yo = getY();
		zo = getZ();
		xRotO = getXRot();
		yRotO = getYRot();
		tickCount++;
		if (invulnerableTime > 0)
			invulnerableTime--;
	}

	/** One tick as a passenger: the entity ticks, then the vehicle carries it. */
	public void rideTick() {
		setDeltaMovement(Vec3.ZERO);
		tick();
		if (isPassenger())
			getVehicle().positionRider(this);
	}

	// ---- riding

	public boolean startRiding(Entity vehicle) {
		return startRiding(vehicle, false);
	}

	public boolean startRiding(Entity vehicle, boolean force) {
		if (vehicle == this.vehicle || vehicle == this)
			return false;
		for (Entity v = vehicle.vehicle; v != null; v = v.vehicle)
			if (v == this)
				return false;
		if (!force && (!vehicle.canAddPassenger(this) || vehicle.isRemoved() || isRemoved()))
			return false;
		if (isPassenger())
			stopRiding();
		// Here a cancelled mount event still mounts, while in NeoForge cancelling it stops the
		// mount.
		NeoForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, level, true));
		setPose(Pose.STANDING);
		this.vehicle = vehicle;
		vehicle.addPassenger(this);
		vehicle.positionRider(this);
		return true;
	}

	public void stopRiding() {
		removeVehicle();
	}

	public void removeVehicle() {
		if (vehicle != null) {
			Entity old = vehicle;
			// Posted while the rider still rides, as in the game.
			NeoForge.EVENT_BUS.post(new EntityMountEvent(this, old, level, false));
			vehicle = null;
			old.removePassenger(this);
		}
	}

	protected boolean canAddPassenger(Entity passenger) {
		return passengers.isEmpty();
	}

	protected void addPassenger(Entity passenger) {
		if (passenger.getVehicle() != this)
			throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
		// Always appends here, while on the server the game puts a joining player first when the
		// current first passenger is not a player.
		List<Entity> list = new ArrayList<>(passengers);
		list.add(passenger);
		passengers = List.copyOf(list);
	}

	protected void removePassenger(Entity passenger) {
		if (passenger.getVehicle() == this)
			throw new IllegalStateException("Use x.stopRiding(y), not y.removePassenger(x)");
		List<Entity> list = new ArrayList<>(passengers);
		list.remove(passenger);
		passengers = List.copyOf(list);
	}

	public void ejectPassengers() {
		for (Entity passenger : passengers)
			passenger.stopRiding();
	}

	@Nullable
	public Entity getVehicle() {
		return vehicle;
	}

	public boolean isPassenger() {
		return vehicle != null;
	}

	public boolean isVehicle() {
		return !passengers.isEmpty();
	}

	public List<Entity> getPassengers() {
		return passengers;
	}

	@Nullable
	public Entity getFirstPassenger() {
		return passengers.isEmpty() ? null : passengers.get(0);
	}

	public boolean hasPassenger(Entity entity) {
		return passengers.contains(entity);
	}

	public void positionRider(Entity passenger) {
		if (hasPassenger(passenger)) {
			passenger.setPos(getPassengerRidingPosition(passenger));
		}
	}

	/** On top of the entity's (scaled) box. */
	public Vec3 getPassengerRidingPosition(Entity passenger) {
		return position.add(0, getBbHeight(), 0);
	}

	public Vec3 getDismountLocationForPassenger(LivingEntity passenger) {
		return new Vec3(getX(), getBoundingBox().maxY, getZ());
	}

	public void dismountTo(double x, double y, double z) {
		teleportTo(x, y, z);
	}

	// ---- state

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean isSpectator() {
		return false;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public Component getName() {
		return customName != null ? customName : getTypeName();
	}

	protected Component getTypeName() {
		return type.getDescription();
	}

	public Component getDisplayName() {
		return getName();
	}

	@Nullable
	public Component getCustomName() {
		return customName;
	}

	public void setCustomName(@Nullable Component name) {
		this.customName = name;
	}

	// ---- saving: the host writes a level's entities with its chunks and reads them back on load

	/** The entity with its type's id, as a chunk keeps it. */
	public boolean save(CompoundTag tag) {
		// Returns true and writes even for a passenger, and writes no passengers. The game saves a
		// passenger only inside its vehicle's tag.
		tag.putString("id", net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
		saveWithoutId(tag);
		return true;
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		// These keys, and the UUID written as text, differ from the game's Pos and Rotation lists
		// and int-array UUID, so a tag saved by the game does not load here.
		tag.putDouble("PosX", getX());
		tag.putDouble("PosY", getY());
		tag.putDouble("PosZ", getZ());
		tag.putFloat("Yaw", yRot);
		tag.putFloat("Pitch", xRot);
		tag.putString("UUID", uuid.toString());
		if (persistentData != null)
			tag.put("NeoForgeData", persistentData.copy());
		addAdditionalSaveData(tag);
		return tag;
	}

	/** The persistent data is read before the entity's own data, as in the game. */
	public void load(CompoundTag tag) {
		moveTo(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"), tag.getFloat("Yaw"), tag.getFloat("Pitch"));
		uuid = UUID.fromString(tag.getString("UUID"));
		if (tag.contains("NeoForgeData"))
			persistentData = tag.getCompound("NeoForgeData").copy();
		readAdditionalSaveData(tag);
	}

	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	// ---- damage and removal

	public boolean hurt(DamageSource source, float amount) {
		if (isInvulnerableTo(source))
			return false;
		markHurt();
		return false;
	}

	protected void markHurt() {
		hurtMarked = true;
	}

	public boolean isInvulnerableTo(DamageSource source) {
		// Only removal and the invulnerable flag count here. The game also makes fire-immune types
		// ignore fire damage and types tagged fall-damage-immune ignore fall damage.
		return isRemoved() || invulnerable && !source.is(DamageTypes.GENERIC_KILL) && !source.is(DamageTypes.FELL_OUT_OF_WORLD) && !source.isCreativePlayer();
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean ignoreExplosion(Explosion explosion) {
		return false;
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	public void kill() {
		remove(RemovalReason.KILLED);
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public void remove(RemovalReason reason) {
		setRemoved(reason);
	}

	protected void setRemoved(RemovalReason reason) {
		if (removalReason == null)
			removalReason = reason;
		ejectPassengers();
		// The game leaves the vehicle here only when the stored reason destroys the entity, as
		// KILLED and DISCARDED do, while unloads and dimension changes keep the link.
		stopRiding();
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	@Nullable
	public RemovalReason getRemovalReason() {
		return removalReason;
	}

	@Override
	public String toString() {
		return String.format(java.util.Locale.ROOT, "%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), getName().getString(), id, getX(), getY(), getZ());
	}

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
	}
}
