/*
 * Decides and starts a giantess's move. melee gathers each move her kind may make against a target
 * in the current height band, drops any that the world's map variables switch off, and runs one of
 * the rest at random. ranged is the path for a target out of reach, with a chance roll that
 * depends on her kind. Both methods read the settings afresh on every call, so a config change
 * takes effect on the next attack.
 */
package net.mcreator.gts.entity;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.gts.network.GtsModVariables;
import net.mcreator.gts.procedures.AraGrabAttackProcedures;
import net.mcreator.gts.procedures.AraSimpleAttackProcedures;
import net.mcreator.gts.procedures.AraTeleportProcedure;
import net.mcreator.gts.procedures.FireflySimpleAttackProcedures;
import net.mcreator.gts.procedures.TokiBreachProcedures;
import net.mcreator.gts.procedures.TokiKickProcedure;
import net.mcreator.gts.procedures.tidy.AraVoreProcedures;
import net.mcreator.gts.procedures.tidy.CandyVoreProcedure;
import net.mcreator.gts.procedures.tidy.TokiVoreProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

/**
 * Which move each kind of giantess makes against a target, shared by its hostile and tamed
 * classes. The choice depends on the target's height band and on the world settings.
 */
public enum GtsAttacks {
	/**
	 * The constants hold no state; each one only selects a branch in melee and ranged.
	 */
	TOKI, CANDY, ARA, FIREFLY;

	enum Band {
		LOWER, MIDDLE, UPPER
	}

	private interface Vore {
		void run(LevelAccessor world, double x, double y, double z, Entity prey, Entity pred);
	}

	/** Where the target stands against the giantess's height: the bottom, middle or top third. */
	static Band band(Entity target, Mob mob) {
		// The target's height above her feet is divided by her hitbox height. Example: with a
		// hitbox 1.8 tall and a target 1.0 above her, 0.56 gives MIDDLE. A target below her feet
		// gives a negative value and so LOWER; one above her head gives more than 1 and so UPPER.
		double height = (target.getY() - mob.getY()) / mob.getBbHeight();
		return height < 1.0 / 3 ? Band.LOWER : height < 2.0 / 3 ? Band.MIDDLE : Band.UPPER;
	}

	/**
	 * Runs one of the enabled melee moves for the target's band, picked at random. Returns false
	 * when none is enabled, so the giantess hits as a plain mob does.
	 */
	public boolean melee(LevelAccessor world, LivingEntity target, Mob mob) {
		// The settings come from the world's saved map variables. For the eating check, example:
		// with max health 20, a target at 10 health can be eaten but one at 10.5 cannot.
		GtsModVariables.MapVariables vars = GtsModVariables.MapVariables.get(world);
		// Eating needs a weakened target unless the setting lifts that.
		boolean canEat = vars.DisableEatDependsOnHealth || target.getHealth() <= target.getMaxHealth() / 2;
		// The position is captured now, so each move's lambda uses where the target stood when the
		// choice was made.
		double x = target.getX(), y = target.getY(), z = target.getZ();
		Band band = band(target, mob);
		List<Runnable> moves = new ArrayList<>();
		switch (this) {
			case TOKI -> {
				// The kick is offered only in the lower band, so a lower target with eating
				// allowed gives Toki two options, each taken half the time.
				if (band == Band.LOWER && !vars.DisableKick)
					moves.add(() -> TokiKickProcedure.execute(world, x, y, z, target, mob));
				// The vore variant is picked by band even when the checks below leave it out of
				// the list.
				Vore vore = band == Band.LOWER ? TokiVoreProcedure::runLowerTokiVore : band == Band.MIDDLE ? TokiVoreProcedure::runMiddleTokiVore : TokiVoreProcedure::runUpperTokiVore;
				if (canEat && !vars.DisableVore)
					moves.add(() -> vore.run(world, x, y, z, target, mob));
			}
			case CANDY -> {
				Vore vore = band == Band.LOWER ? CandyVoreProcedure::runLowerCandyVore : band == Band.MIDDLE ? CandyVoreProcedure::runMiddleCandyVore : CandyVoreProcedure::runUpperCandyVore;
				// Candy has no other melee move, so with eating disallowed her list is empty and
				// she lands a plain hit.
				if (canEat && !vars.DisableCandyVore)
					moves.add(() -> vore.run(world, x, y, z, target, mob));
			}
			case ARA -> {
				if (band == Band.LOWER) {
					if (!vars.DisableAraStep)
						moves.add(() -> AraSimpleAttackProcedures.runAraStepping(world, target, mob));
					if (!vars.DisableAraTailSwipe)
						moves.add(() -> AraSimpleAttackProcedures.runAraKnockback(world, target, mob));
					if (!vars.DisableAraTailSqueeze)
						moves.add(() -> AraGrabAttackProcedures.runGrab1(world, target, mob));
					if (!vars.DisableAraLowGrab)
						moves.add(() -> AraGrabAttackProcedures.runGrab2(world, target, mob));
					// Both lower vores are added together, so eating fills two slots. Example:
					// lower band, everything enabled and eating allowed gives six moves, and
					// eating is picked 2 times in 6.
					if (canEat && !vars.DisableAraEat) {
						moves.add(() -> AraVoreProcedures.runAraLowerVore1(world, x, y, z, target, mob));
						moves.add(() -> AraVoreProcedures.runAraLowerVore2(world, x, y, z, target, mob));
					}
				} else if (band == Band.MIDDLE) {
					if (!vars.DisableAraTailWaistSlap)
						moves.add(() -> AraSimpleAttackProcedures.runAraMiddleKnockback(world, target, mob));
					if (!vars.DisableAraWaistGrab)
						moves.add(() -> AraGrabAttackProcedures.runGrab3(world, target, mob));
					if (!vars.DisableAraChomp)
						moves.add(() -> AraGrabAttackProcedures.runBite(world, target, mob));
					if (canEat && !vars.DisableAraEat)
						moves.add(() -> AraVoreProcedures.runAraWaistVore(world, x, y, z, target, mob));
				} else if (!vars.DisableAraAboveAttack) {
					moves.add(() -> AraSimpleAttackProcedures.runAraUpperHit(world, target, mob));
				}
			}
			case FIREFLY -> {
				if (band == Band.LOWER) {
					// Firefly's moves have no setting and no health check, so melee always returns
					// true for FIREFLY.
					moves.add(() -> FireflySimpleAttackProcedures.runFireflyKick(world, target, mob));
					moves.add(() -> FireflySimpleAttackProcedures.runFireflyStepping(world, target, mob));
					moves.add(() -> FireflySimpleAttackProcedures.runFireflySit(world, target, mob));
				} else {
					moves.add(() -> FireflySimpleAttackProcedures.runFireflySlash(world, target, mob));
				}
			}
		}
		if (moves.isEmpty())
			return false;
		// Each listed move is equally likely, since nextInt(size) gives a uniform index.
		moves.get(mob.getRandom().nextInt(moves.size())).run();
		return true;
	}

	/** The move against a target out of melee reach, tried on each range check. */
	public void ranged(LevelAccessor world, Entity target, Mob mob) {
		// Non-living targets and targets within melee reach are ignored, as is the case where the
		// AttackCheck flag marks a move already under way.
		if (!(target instanceof LivingEntity living) || mob.isWithinMeleeAttackRange(living) || mob.getPersistentData().getBoolean("AttackCheck"))
			return;
		GtsModVariables.MapVariables vars = GtsModVariables.MapVariables.get(world);
		switch (this) {
			case TOKI -> {
				// TokiBreachAggression acts as a percentage. Example: with 25, nextInt(100) falls
				// in 0 to 24 in 25 of every 100 checks, so a breach is tried about one check in
				// four. At 0 it never happens, and at 100 or more it always does.
				if (mob.getRandom().nextInt(100) >= vars.TokiBreachAggression)
					return;
				Band band = band(target, mob);
				// Only the breach for her current band is tried; if that band's breach is
				// disabled, nothing happens this check.
				if (band == Band.LOWER && !vars.DisableLowerBreach)
					TokiBreachProcedures.runLowerBreach(world, target, mob);
				else if (band == Band.MIDDLE && !vars.DisableMiddleBreach)
					TokiBreachProcedures.runMiddleBreach(world, target, mob);
				else if (band == Band.UPPER && !vars.DisableUpperBreach)
					TokiBreachProcedures.runUpperBreach(world, target, mob);
			}
			case CANDY -> {
				// About one check in ten fires a heart bullet.
				if (!vars.DisableCandyHeartMagic && mob.getRandom().nextInt(10) == 0)
					HeartBulletEntity.shoot(mob, living);
			}
			case ARA -> {
				// The same percentage rule as Toki's, using AraBreachAggression.
				if (!vars.DisableAraTeleport && mob.getRandom().nextInt(100) < vars.AraBreachAggression)
					AraTeleportProcedure.execute(world, target, mob);
			}
			// Firefly has no ranged move.
			case FIREFLY -> {
			}
		}
	}
}
