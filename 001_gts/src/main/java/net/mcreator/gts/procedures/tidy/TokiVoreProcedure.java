/*
 * Starts a Toki grab-and-swallow sequence by scheduling CommonVoreProcedures steps on one tick
 * timeline.
 */
package net.mcreator.gts.procedures.tidy;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class TokiVoreProcedure {

	/**
	 * The three entry points differ only in the animation name they pass on, which selects the
	 * lower, middle or upper attack.
	 */
	public static void runLowerTokiVore(LevelAccessor world, double x, double y, double z, Entity prey, Entity pred) {
		runTokiVore(world, x, y, z, prey, pred, "Toki.LowerVoreAttack");
	}

	public static void runMiddleTokiVore(LevelAccessor world, double x, double y, double z, Entity prey, Entity pred) {
		runTokiVore(world, x, y, z, prey, pred, "Toki.MiddleVoreAttack");
	}

	public static void runUpperTokiVore(LevelAccessor world, double x, double y, double z, Entity prey, Entity pred) {
		runTokiVore(world, x, y, z, prey, pred, "Toki.UpperVoreAttack");
	}

	public static void runTokiVore(LevelAccessor world,
								   double x,
								   double y,
								   double z,
								   Entity prey,
								   Entity pred,
								   String tokiVoreType)
	{
		if (prey == null || pred == null)
			return;
		// Predators that are not a Mob are ignored, because every step needs Mob methods such as
		// setNoAi.
		if (pred instanceof Mob gtsMob) {
			Vec3 pos = new Vec3(x,y,z);
			// Timeline in ticks from now: the grab at 15, the escape hint at 20, the lick and a
			// 30-tick shrink with spit overlay at 65, a 70-tick stronger shrink at 90, and the
			// swallow at 145, which matches the 145-tick timer. A voreEnd of 0 releases the
			// predator as soon as the prey is swallowed, and a belch may follow with a 40-tick
			// duration.
			CommonVoreProcedures.runVoreStart(prey, gtsMob, tokiVoreType, 145);
			CommonVoreProcedures.queueGrab(prey, gtsMob, 15);
			CommonVoreProcedures.queueEscapeMessage(prey, gtsMob, 20);
			CommonVoreProcedures.queueLickSound(world, pos, prey, gtsMob, 65);
			CommonVoreProcedures.queueShrink(prey, gtsMob, 65, 30, 0, true);
			CommonVoreProcedures.queueShrink(prey, gtsMob, 90, 70, 1, false);
			CommonVoreProcedures.queueVore(world, pos, prey, gtsMob, 145, "gts:toki_swallow", 0, "empty", 40, "Toki.belch", "gts:toki.belch", false);
		}
	}
}
