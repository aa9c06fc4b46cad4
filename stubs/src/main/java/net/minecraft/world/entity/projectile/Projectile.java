// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: an entity shot by an owner, which flies until it hits something.
package net.minecraft.world.entity.projectile;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void setOwner(Entity owner) {
		this.owner = owner;
	}

	public Entity getOwner() {
		return owner;
	}

	/** Sets the motion toward (x, y, z) at the given speed, spread by the inaccuracy in degrees. */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 dir = new Vec3(x, y, z).normalize();
		double spread = 0.0172275 * inaccuracy;
		// Each axis gets a uniform spread here, and the rotation is left alone. The game uses a
		// triangular spread and turns the projectile to face its motion.
		dir = new Vec3(dir.x + (random.nextFloat() - 0.5) * 2 * spread, dir.y + (random.nextFloat() - 0.5) * 2 * spread, dir.z + (random.nextFloat() - 0.5) * 2 * spread);
		setDeltaMovement(dir.scale(velocity));
	}

	protected void onHit(HitResult result) {
		if (result instanceof EntityHitResult entityHit)
			onHitEntity(entityHit);
		else if (result instanceof BlockHitResult blockHit)
			onHitBlock(blockHit);
	}

	protected void onHitEntity(EntityHitResult result) {
	}

	protected void onHitBlock(BlockHitResult result) {
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	/**
	 * Nothing is saved or loaded here. The game stores the owner's UUID in the tag.
	 */
	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
	}
}
