package net.mcreator.gts.procedures.tidy;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class AraVoreProcedures {

	/**
	 * The shared steps of the Ara vore sequences. Does nothing if either entity is null, or if
	 * pred is not a Mob.
	 */
	public static void runAraLowerVore1(LevelAccessor world, double x, double y, double z, Entity prey, Entity pred) {
		if (prey == null || pred == null) {
			return;
		}

		if (!(pred instanceof Mob gtsMob)) {
			return;
		}

		// Sounds and the swallow are placed at the given coordinates, not read from either entity.
		Vec3 pos = new Vec3(x, y, z);

		// Start vore animation.
		CommonVoreProcedures.runVoreStart(prey, gtsMob, "Ara.LowNom1", 180);

		// Grab the target and show the escape message.
		CommonVoreProcedures.queueGrab(prey, gtsMob, 25);
		CommonVoreProcedures.queueEscapeMessage(prey, gtsMob, 30);

		// Lick sound and first shrink stage.
		CommonVoreProcedures.queueLickSound(world, pos, prey, gtsMob, 65);
		// Only this first shrink stage passes true. The second stage passes false.
		CommonVoreProcedures.queueShrink(prey, gtsMob, 65, 115, 0, true);

		// Second shrink stage.
		CommonVoreProcedures.queueShrink(prey, gtsMob, 115, 65, 1, false);

		// Swallow the target, then play burp.
		CommonVoreProcedures.queueVore(
				world, pos,
				prey, gtsMob,
				180,
				"gts:ara_swallow",
				110, "Ara.LowNom1End",
				40, "empty", "gts:ara_burp",
				true
		);
	}

	/**
	 * Same steps as runAraLowerVore1 but with other animation names and numbers. The value passed
	 * to queueVore (185) differs from the one passed to runVoreStart (180).
	 */
	public static void runAraLowerVore2(LevelAccessor world, double x, double y, double z, Entity prey, Entity pred) {
		
		if (prey == null || pred == null) {
			return;
		}
		
		if (!(pred instanceof Mob gtsMob)) {
			return;
		}
		
		Vec3 pos = new Vec3(x, y, z);
		
		// Start vore animation.
		CommonVoreProcedures.runVoreStart(prey, gtsMob, "Ara.LowNom2", 180);
		
		// Grab the target and show the escape message.
		CommonVoreProcedures.queueGrab(prey, gtsMob, 18);
		CommonVoreProcedures.queueEscapeMessage(prey, gtsMob, 20);
		
		// Lick sound and first shrink stage.
		CommonVoreProcedures.queueLickSound(world, pos, prey, gtsMob, 50);
		CommonVoreProcedures.queueShrink(prey, gtsMob, 50, 30, 0, true);
		
		// Second shrink stage.
		CommonVoreProcedures.queueShrink(prey, gtsMob, 75, 110, 1, false);
		
		// Swallow the target, then play burp.
		CommonVoreProcedures.queueVore(
				world, pos,
				prey, gtsMob,
				185,
				"gts:ara_swallow",
				55, "Ara.LowNom2End",
				40, "empty", "gts:ara_burp",
				true
		);
	}

	/**
	 * Same calls and numbers as runAraLowerVore2 apart from the start animation. It also reuses
	 * "Ara.LowNom2End".
	 */
	public static void runAraWaistVore(LevelAccessor world, double x, double y, double z, Entity prey, Entity pred) {
		
		if (prey == null || pred == null) {
			return;
		}
		
		if (!(pred instanceof Mob gtsMob)) {
			return;
		}
		
		Vec3 pos = new Vec3(x, y, z);
		
		// Start vore animation.
		CommonVoreProcedures.runVoreStart(prey, gtsMob, "Ara.WaistNom1", 180);
		
		// Grab the target and show the escape message.
		CommonVoreProcedures.queueGrab(prey, gtsMob, 18);
		CommonVoreProcedures.queueEscapeMessage(prey, gtsMob, 20);
		
		// Lick sound and first shrink stage.
		CommonVoreProcedures.queueLickSound(world, pos, prey, gtsMob, 50);
		CommonVoreProcedures.queueShrink(prey, gtsMob, 50, 30, 0, true);
		
		// Second shrink stage.
		CommonVoreProcedures.queueShrink(prey, gtsMob, 75, 110, 1, false);
		
		// Swallow the target, then play burp.
		CommonVoreProcedures.queueVore(
				world, pos,
				prey, gtsMob,
				185,
				"gts:ara_swallow",
				55, "Ara.LowNom2End",
				40, "empty", "gts:ara_burp",
				true
		);
	}
}
