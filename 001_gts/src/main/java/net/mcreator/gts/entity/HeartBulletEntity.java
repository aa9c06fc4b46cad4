/*
 * A projectile that Candy's ranged move fires from a mob toward a target. A hit on an entity or a
 * block is passed on to procedures, and a despawn procedure also runs once the bullet outlives
 * LIFETIME. It has no pickup item, and shoot sets its base damage to zero, so the arrow's own
 * damage formula contributes nothing.
 */
package net.mcreator.gts.entity;

import javax.annotation.Nullable;

import net.mcreator.gts.init.GtsModEntities;
import net.mcreator.gts.procedures.HeartBulletDespawnProcedure;
import net.mcreator.gts.procedures.HeartBulletHitEntityProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/** Candy's heart magic: a bullet that hurts what it hits and is gone when it hits or its life ends. */
public class HeartBulletEntity extends AbstractArrow {
	// Ticks a bullet flies before it despawns by itself.
	private static final int LIFETIME = 100;

	public HeartBulletEntity(EntityType<? extends HeartBulletEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * ItemStack.EMPTY is passed as the pickup item, consistent with getDefaultPickupItem below.
	 */
	public HeartBulletEntity(EntityType<? extends HeartBulletEntity> type, LivingEntity entity, Level world, @Nullable ItemStack firedFromWeapon) {
		super(type, entity, world, ItemStack.EMPTY, firedFromWeapon);
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return ItemStack.EMPTY;
	}

	@Override
	public void onHitEntity(EntityHitResult entityHitResult) {
		super.onHitEntity(entityHitResult);
		HeartBulletHitEntityProcedure.execute(this.level(), entityHitResult.getEntity(), this);
	}

	@Override
	public void onHitBlock(BlockHitResult blockHitResult) {
		super.onHitBlock(blockHitResult);
		HeartBulletDespawnProcedure.execute(this.level(), this);
	}

	@Override
	public void tick() {
		super.tick();
		// The check follows super.tick and is made on every tick once the bullet is past its
		// lifetime, starting at tick 101.
		if (this.tickCount > LIFETIME)
			HeartBulletDespawnProcedure.execute(this.level(), this);
	}

	public static HeartBulletEntity shoot(LivingEntity entity, LivingEntity target) {
		HeartBulletEntity bullet = new HeartBulletEntity(GtsModEntities.HEART_BULLET.get(), entity, entity.level(), null);
		double dx = target.getX() - entity.getX();
		// dy starts as an absolute height, 1.1 below the target's eye level.
		double dy = target.getY() + target.getEyeHeight() - 1.1;
		double dz = target.getZ() - entity.getZ();
		// Subtracting the bullet's own Y turns dy into an offset from the spawn point. The hypot
		// term raises the aim by a fifth of the horizontal distance to make up for the drop: 10
		// blocks away, it aims 2 blocks higher. Speed is 2 and inaccuracy is 0.
		bullet.shoot(dx, dy - bullet.getY() + Math.hypot(dx, dz) * 0.2F, dz, 2f, 0);
		bullet.setBaseDamage(0);
		entity.level().addFreshEntity(bullet);
		return bullet;
	}
}
