// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: walks a mob to a place or an entity; on the flat world the path is a straight line.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	@Nullable
	private Vec3 targetPos;
	@Nullable
	private Entity targetEntity;
	private double speedModifier;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	public boolean moveTo(double x, double y, double z, double speedModifier) {
		this.targetPos = new Vec3(x, y, z);
		this.targetEntity = null;
		this.speedModifier = speedModifier;
		// This always succeeds here, unlike Minecraft, where moveTo first builds a path and
		// returns false when none is found.
		return true;
	}

	public boolean moveTo(Entity entity, double speedModifier) {
		this.targetEntity = entity;
		this.targetPos = null;
		this.speedModifier = speedModifier;
		return true;
	}

	public void stop() {
		targetPos = null;
		targetEntity = null;
	}

	public boolean isDone() {
		return targetPos == null && targetEntity == null;
	}

	/** One step toward the target: the mob faces it and walks MOVEMENT_SPEED × speed modifier blocks a tick. */
	public void tick() {
		if (targetEntity != null && !targetEntity.isAlive())
			stop();
		if (isDone())
			return;
		Vec3 to = targetEntity != null ? targetEntity.position() : targetPos;
		double dx = to.x - mob.getX(), dz = to.z - mob.getZ();
		double distance = Math.sqrt(dx * dx + dz * dz);
		double reach = targetEntity != null ? (mob.getBbWidth() + targetEntity.getBbWidth()) / 2 : Math.max(mob.getBbWidth() / 2, 0.5);
		if (distance <= reach) {
			stop();
			return;
		}
		double speed = Math.min(mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier, distance - reach);
		float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
		mob.setYRot(mob.getYRot() + Mth.clamp(Mth.wrapDegrees(yaw - mob.getYRot()), -90.0F, 90.0F));
		mob.setYHeadRot(mob.getYRot());
		Vec3 v = mob.getDeltaMovement();
		// This sets the horizontal velocity directly, unlike Minecraft, which hands the next path
		// node to the mob's move control.
		mob.setDeltaMovement(dx / distance * speed, v.y, dz / distance * speed);
	}
}
