package net.mcreator.gts.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A wild giantess: she hunts players and strikes back at whatever hurts her but another giantess. */
public abstract class HostileGtsEntity extends GtsEntity implements Enemy {
	protected HostileGtsEntity(EntityType<? extends HostileGtsEntity> type, Level world, GtsAttacks attacks) {
		super(type, world, attacks);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Giantesses are never her targets, so their hits are not struck back at.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this, GtsEntity.class));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
	}
}
