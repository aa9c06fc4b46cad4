// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: now and then turns the head toward the nearest entity of a class for a while.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
	protected final Mob mob;
	protected final Class<? extends LivingEntity> lookAtType;
	protected final float lookDistance;
	protected final float probability;
	@Nullable
	protected LivingEntity lookAt;
	private int lookTime;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
		this(mob, lookAtType, lookDistance, 0.02F);
	}

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
		this.mob = mob;
		this.lookAtType = lookAtType;
		this.lookDistance = lookDistance;
		this.probability = probability;
		setFlags(EnumSet.of(Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		if (mob.getRandom().nextFloat() >= probability)
			return false;
		lookAt = mob.getTarget() != null ? mob.getTarget()
				: mob.level().getEntitiesOfClass(lookAtType, mob.getBoundingBox().inflate(lookDistance, 3.0, lookDistance), e -> e != mob && e.isAlive()).stream()
						.min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
		return lookAt != null;
	}

	@Override
	public boolean canContinueToUse() {
		return lookAt != null && lookAt.isAlive() && mob.distanceToSqr(lookAt) <= lookDistance * lookDistance && lookTime > 0;
	}

	@Override
	public void start() {
		lookTime = adjustedTickDelay(40 + mob.getRandom().nextInt(40));
	}

	@Override
	public void stop() {
		lookAt = null;
	}

	@Override
	public void tick() {
		// Only the head yaw is set, pointed straight at the entity, unlike Minecraft, which aims
		// yaw and pitch through the mob's look control.
		if (lookAt != null)
			mob.setYHeadRot((float) (Math.atan2(lookAt.getZ() - mob.getZ(), lookAt.getX() - mob.getX()) * 180.0 / Math.PI) - 90.0F);
		lookTime--;
	}
}
