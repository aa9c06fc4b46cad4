// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: an arrow-like projectile: flies with gravity, hits the first entity in its path or sticks in the floor.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	protected boolean inGround;
	private double baseDamage = 2.0;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	/**
	 * The pickup and weapon stacks are ignored here. The game keeps both on the arrow.
	 */
	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, level);
		setOwner(owner);
		setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
	}

	protected abstract ItemStack getDefaultPickupItem();

	public void setBaseDamage(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	public double getBaseDamage() {
		return baseDamage;
	}

	/**
	 * The flag is dropped here. The game stores it in synced data, and a critical arrow deals
	 * extra random damage.
	 */
	public void setCritArrow(boolean crit) {
	}

	@Override
	public void tick() {
		super.tick();
		if (inGround)
			return;
		Vec3 motion = getDeltaMovement();
		AABB path = getBoundingBox().inflate(Math.abs(motion.x) / 2 + 0.5, Math.abs(motion.y) / 2 + 0.5, Math.abs(motion.z) / 2 + 0.5);
		Entity hit = level().getEntities(this, path, e -> e != getOwner() && e instanceof LivingEntity && e.isAlive()).stream().findFirst().orElse(null);
		if (hit != null) {
			onHit(new EntityHitResult(hit));
			return;
		}
		move(MoverType.SELF, motion);
		setDeltaMovement(motion.x * 0.99, motion.y * 0.99 - 0.05, motion.z * 0.99);
		if (onGround()) {
			inGround = true;
			onHit(new BlockHitResult(position(), BlockPos.containing(getX(), getY() - 1, getZ())));
		}
	}
}
