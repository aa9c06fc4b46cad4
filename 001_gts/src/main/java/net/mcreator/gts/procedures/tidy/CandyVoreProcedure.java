/*
 * Runs the same timed vore sequence for three body heights, with each public entry point differing
 * only in the animation name it passes to runCandyVore. runCandyVore checks its inputs and then
 * schedules every step through CommonVoreProcedures: animation start, grab, a first shrink, the
 * escape message, a lick sound with a second shrink, and the final swallow and belch.
 */
package net.mcreator.gts.procedures.tidy;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class CandyVoreProcedure {
	public static void runLowerCandyVore(LevelAccessor world, double x, double y, double z, Entity prey, Entity pred) {
		runCandyVore(world, x, y, z, prey, pred, "candy.lowerVore");
	}

	public static void runMiddleCandyVore(LevelAccessor world, double x, double y, double z, Entity prey, Entity pred) {
		runCandyVore(world, x, y, z, prey, pred, "candy.middleVore");
	}

	public static void runUpperCandyVore(LevelAccessor world, double x, double y, double z, Entity prey, Entity pred) {
		runCandyVore(world, x, y, z, prey, pred, "candy.upperVore");
	}

	public static void runCandyVore(LevelAccessor world, double x, double y, double z, Entity prey, Entity pred, String animation) {
		if (prey == null || pred == null) {
			return;
		}

		// Only Mob predators can run the sequence; any other entity type returns before anything
		// is scheduled.
		if (!(pred instanceof Mob gtsMob)) {
			return;
		}

		Vec3 pos = new Vec3(x, y, z);
		// The animation name from the entry point is used only here, and the 100 passed alongside
		// it equals the value later given to queueVore.
		CommonVoreProcedures.runVoreStart(prey, gtsMob, animation, 100);
		CommonVoreProcedures.queueGrab(prey, gtsMob, 15);
		CommonVoreProcedures.queueShrink(prey, gtsMob, 16, 90, 0, false);
		
		// Show the escape message.
		CommonVoreProcedures.queueEscapeMessage(prey, gtsMob, 20);
		
		// Lick sound and second shrink stage.
		CommonVoreProcedures.queueLickSound(world, pos, prey, gtsMob, 50);
		CommonVoreProcedures.queueShrink(prey, gtsMob, 50, 55, 1, true);

		// Swallow the target, then play burp.
		CommonVoreProcedures.queueVore(
				world, pos,
				prey, gtsMob,
				100,
				"gts:candy.swallow",
				0, "empty",
				45, "candy.belch", "gts:candy.belch",
				false
		);
	}
}
