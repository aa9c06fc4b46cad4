// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a vex: flies straight at its target (or its owner's) and hurts it; with a limited life it wastes away.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Vex extends Monster {
	@Nullable
	private Mob owner;
	private boolean hasLimitedLife;
	private int limitedLifeTicks;

	public Vex(EntityType<? extends Vex> type, Level level) {
		super(type, level);
		setNoGravity(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 14.0).add(Attributes.ATTACK_DAMAGE, 4.0);
	}

	@Override
	protected void registerGoals() {
		// Only the charge goal is added here, unlike Minecraft's vex, which also floats, moves at
		// random and looks at players; its hurt-by goal also ignores raiders and alerts others.
		goalSelector.addGoal(4, new VexChargeAttackGoal());
		targetSelector.addGoal(1, new HurtByTargetGoal(this));
		targetSelector.addGoal(2, new VexCopyOwnerTargetGoal());
		targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public void tick() {
		super.tick();
		if (hasLimitedLife && !level().isClientSide() && --limitedLifeTicks <= 0) {
			limitedLifeTicks = 20;
			// This uses generic damage, unlike Minecraft, which uses starvation damage for this
			// wasting.
			hurt(damageSources().generic(), 1.0F);
		}
	}

	@Nullable
	public Mob getOwner() {
		return owner;
	}

	public void setOwner(@Nullable Mob owner) {
		this.owner = owner;
	}

	/** After the given ticks it loses a heart a second until it dies. */
	public void setLimitedLife(int ticks) {
		hasLimitedLife = true;
		limitedLifeTicks = ticks;
	}

	class VexChargeAttackGoal extends Goal {
		VexChargeAttackGoal() {
			setFlags(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			LivingEntity target = getTarget();
			return target != null && target.isAlive();
		}

		@Override
		public void tick() {
			LivingEntity target = getTarget();
			if (target == null)
				return;
			if (getBoundingBox().intersects(target.getBoundingBox())) {
				doHurtTarget(target);
				setDeltaMovement(Vec3.ZERO);
			} else {
				Vec3 to = target.getEyePosition().subtract(position()).normalize();
				setDeltaMovement(to.scale(0.4));
				setYRot((float) (Math.atan2(to.z, to.x) * 180.0 / Math.PI) - 90.0F);
				setYHeadRot(getYRot());
			}
		}
	}

	class VexCopyOwnerTargetGoal extends Goal {
		VexCopyOwnerTargetGoal() {
			setFlags(EnumSet.of(Flag.TARGET));
		}

		@Override
		public boolean canUse() {
			return owner != null && owner.getTarget() != null && owner.getTarget() != getTarget() && owner.getTarget().isAlive();
		}

		@Override
		public void start() {
			setTarget(owner.getTarget());
		}
	}
}
