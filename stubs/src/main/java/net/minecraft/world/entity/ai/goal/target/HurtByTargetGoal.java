// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
	private final Class<?>[] toIgnoreDamage;
	private int timestamp;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean canUse() {
		LivingEntity attacker = mob.getLastHurtByMob();
		if (attacker == null || mob.getLastHurtByMobTimestamp() == timestamp)
			return false;
		for (Class<?> ignored : toIgnoreDamage)
			if (ignored.isInstance(attacker))
				return false;
		// There is no universal-anger game rule check here, unlike Minecraft, which skips player
		// attackers while that rule is on.
		return mob.canAttack(attacker);
	}

	@Override
	public void start() {
		targetMob = mob.getLastHurtByMob();
		mob.setTarget(targetMob);
		timestamp = mob.getLastHurtByMobTimestamp();
	}
}
