// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: runs a mob's goals by priority; goals that share a flag (move, look, target) don't run together.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
	private final List<WrappedGoal> availableGoals = new ArrayList<>();
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

	public void addGoal(int priority, Goal goal) {
		availableGoals.add(new WrappedGoal(priority, goal));
		// The list is kept sorted so selection tries the lowest number first, unlike Minecraft,
		// which keeps goals in insertion order and relies on the priority check alone.
		availableGoals.sort((a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
	}

	public void tick() {
		for (WrappedGoal w : availableGoals)
			if (w.isRunning() && !w.canContinueToUse())
				w.stop();
		lockedFlags.values().removeIf(w -> !w.isRunning());
		for (WrappedGoal w : availableGoals) {
			if (w.isRunning() || !canTakeFlags(w) || !w.canUse())
				continue;
			for (Goal.Flag flag : w.getFlags()) {
				WrappedGoal previous = lockedFlags.put(flag, w);
				if (previous != null)
					previous.stop();
			}
			w.start();
		}
		for (WrappedGoal w : new ArrayList<>(availableGoals))
			if (w.isRunning())
				w.tick();
	}

	private boolean canTakeFlags(WrappedGoal goal) {
		for (Goal.Flag flag : goal.getFlags()) {
			WrappedGoal holder = lockedFlags.get(flag);
			if (holder != null && !holder.canBeReplacedBy(goal))
				return false;
		}
		return true;
	}
}
