/*
 * Drives giantesses against the test player using the host, level, player and settings object
 * inherited from GtsHostTest. Results are checked through animation decisions, health, poses,
 * positions and effects. The moves helper spawns many fresh giantesses and collects the move each
 * one picks on its first hit, so the height-band and gate tests compare sets of move names rather
 * than single random picks. Settings in vars are changed directly before the code under test runs,
 * and host.tick advances time to reach a move's later stages. Tests that spawn far from the
 * origin, or move the player away, keep other fights out of the result.
 */
package net.mcreator.gts;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import net.mcreator.gts.entity.*;
import net.mcreator.gts.init.GtsModEntities;
import net.mcreator.gts.init.GtsModMobEffects;
import net.mcreator.gts.procedures.TokiBreachProcedure;
import net.mcreator.gts.procedures.TokiDroneSpawnProcedure;
import net.mcreator.gts.procedures.TokiKickProcedure;
import net.mcreator.gts.procedures.tidy.CommonVoreProcedures;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredHolder;

/** Hostile giantesses fighting a player: their moves by height band, the settings that stop them, a vore. */
class CombatTest extends GtsHostTest {
	/** The moves a fresh giantess starts against the player standing at that fraction of her height. */
	Set<String> moves(DeferredHolder<EntityType<?>, ? extends EntityType<? extends GtsEntity>> type, double band) {
		// Sorted, so a failing assertion lists the names in a stable order; Set.equals compares
		// contents only, so the order doesn't change the outcome.
		Set<String> seen = new TreeSet<>();
		// Enough tries that a move with a one-in-six chance is missed about once in a billion runs.
		for (int i = 0; i < 120; i++) {
			// Each try uses a new giantess, so no running-move flag or wait left by an earlier try
			// affects the pick.
			GtsEntity gts = type.get().spawn(level, new net.minecraft.core.BlockPos(0, 0, 0), net.minecraft.world.entity.MobSpawnType.COMMAND);
			// The player's feet sit at band times her bounding-box height; for a giantess 10
			// blocks tall, UPPER puts them at y 8.
			player.setPos(1, gts.getBbHeight() * band, 1);
			// doHurtTarget is where the move is chosen; its return value is ignored here because
			// only the chosen animation matters.
			gts.doHurtTarget(player);
			seen.add(gts.getAnimationDecision());
			// Discarding stops the 120 spawned giantesses from piling up in the level.
			gts.discard();
		}
		return seen;
	}

	/**
	 * Fractions of her height for the player's feet: near the ground, at the waist, and high up.
	 */
	static final double LOWER = 0.1, MIDDLE = 0.5, UPPER = 0.8;

	@Test
	void eachKindPicksItsMovesByTheTargetsHeight() {
		// With eating no longer tied to health, vore moves can show against the full-health
		// player; without this, the lower Toki band gives only the kick, as the third test shows.
		vars.DisableEatDependsOnHealth = true;
		assertEquals(Set.of("Toki.kick", "Toki.LowerVoreAttack"), moves(GtsModEntities.TOKI, LOWER));
		// The tamed kinds are sampled at the middle band and must pick the same move names as
		// their hostile kinds.
		assertEquals(Set.of("Toki.MiddleVoreAttack"), moves(GtsModEntities.TAMED_TOKI, MIDDLE));
		assertEquals(Set.of("Toki.UpperVoreAttack"), moves(GtsModEntities.TOKI, UPPER));
		assertEquals(Set.of("candy.lowerVore"), moves(GtsModEntities.CANDY, LOWER));
		assertEquals(Set.of("candy.middleVore"), moves(GtsModEntities.TAMED_CANDY, MIDDLE));
		assertEquals(Set.of("candy.upperVore"), moves(GtsModEntities.CANDY, UPPER));
		assertEquals(Set.of("Ara.LowAtk1", "Ara.LowAtk2", "Ara.LowAtk3", "Ara.LowAtk4", "Ara.LowNom1", "Ara.LowNom2"), moves(GtsModEntities.ARA, LOWER));
		assertEquals(Set.of("Ara.WaistAtk1", "Ara.WaistAtk2", "Ara.WaistAtk3", "Ara.WaistNom1"), moves(GtsModEntities.TAMED_ARA, MIDDLE));
		assertEquals(Set.of("Ara.AboveAttack1"), moves(GtsModEntities.ARA, UPPER));
		assertEquals(Set.of("firefly.kicking", "firefly.stepping", "firefly.sitting"), moves(GtsModEntities.FIREFLY, LOWER));
		assertEquals(Set.of("firefly.swordswing"), moves(GtsModEntities.FIREFLY, MIDDLE));
		assertEquals(Set.of("firefly.swordswing"), moves(GtsModEntities.FIREFLY, UPPER));
	}

	/**
	 * One setting, the kind and band where its move shows, and the animation names that setting
	 * must remove; DisableAraEat appears twice because it covers both the low and the waist eats.
	 */
	record Gate(String setting, DeferredHolder<EntityType<?>, ? extends EntityType<? extends GtsEntity>> type, double band, Set<String> stopped) {
	}

	@Test
	void eachSettingStopsItsMoveUntilReEnabled() throws Exception {
		vars.DisableEatDependsOnHealth = true;
		for (Gate gate : new Gate[] { new Gate("DisableKick", GtsModEntities.TOKI, LOWER, Set.of("Toki.kick")), new Gate("DisableVore", GtsModEntities.TOKI, LOWER, Set.of("Toki.LowerVoreAttack")),
				new Gate("DisableCandyVore", GtsModEntities.CANDY, UPPER, Set.of("candy.upperVore")), new Gate("DisableAraStep", GtsModEntities.ARA, LOWER, Set.of("Ara.LowAtk3")),
				new Gate("DisableAraTailSwipe", GtsModEntities.ARA, LOWER, Set.of("Ara.LowAtk1")), new Gate("DisableAraTailSqueeze", GtsModEntities.ARA, LOWER, Set.of("Ara.LowAtk2")),
				new Gate("DisableAraLowGrab", GtsModEntities.ARA, LOWER, Set.of("Ara.LowAtk4")), new Gate("DisableAraEat", GtsModEntities.ARA, LOWER, Set.of("Ara.LowNom1", "Ara.LowNom2")),
				new Gate("DisableAraTailWaistSlap", GtsModEntities.ARA, MIDDLE, Set.of("Ara.WaistAtk1")), new Gate("DisableAraWaistGrab", GtsModEntities.ARA, MIDDLE, Set.of("Ara.WaistAtk2")),
				new Gate("DisableAraChomp", GtsModEntities.ARA, MIDDLE, Set.of("Ara.WaistAtk3")), new Gate("DisableAraEat", GtsModEntities.ARA, MIDDLE, Set.of("Ara.WaistNom1")),
				new Gate("DisableAraAboveAttack", GtsModEntities.ARA, UPPER, Set.of("Ara.AboveAttack1")) }) {
			// Looked up by name through reflection, so each setting string must match a public
			// field exactly; a misspelt one throws NoSuchFieldException and fails the test.
			var field = vars.getClass().getField(gate.setting());
			field.set(vars, true);
			// Sampled with the setting on, then off, so each gate leaves its flag false for the
			// next one.
			Set<String> without = moves(gate.type(), gate.band());
			field.set(vars, false);
			Set<String> with = moves(gate.type(), gate.band());
			// The allowed run must show the move, which proves the band reaches it, and the
			// disabled run must never show it.
			assertTrue(with.containsAll(gate.stopped()), gate.setting());
			assertTrue(without.stream().noneMatch(gate.stopped()::contains), gate.setting());
			// If any try fell back to a plain hit, every try must have, so "empty" never mixes
			// with moves that are still allowed.
			if (without.contains("empty"))
				assertEquals(Set.of("empty"), without, "with no move left she hits as a plain mob does");
		}
	}

	@Test
	void movesWaitForTheLastOneAndEatingWaitsForAWeakTarget() {
		assertEquals(Set.of("Toki.kick"), moves(GtsModEntities.TOKI, LOWER), "a healthy player is not eaten");
		// At 10 health, half of a player's default 20, the lower vore joins the kick.
		player.setHealth(10);
		assertEquals(Set.of("Toki.kick", "Toki.LowerVoreAttack"), moves(GtsModEntities.TOKI, LOWER));
		// With Candy's vore off and the player at her feet, no move is left, so doHurtTarget
		// succeeds as a plain hit and deals damage.
		vars.DisableCandyVore = true;
		CandyEntity candy = spawn(GtsModEntities.CANDY, 0, 0);
		player.setPos(1, 0, 1);
		float before = player.getHealth();
		assertTrue(candy.doHurtTarget(player));
		assertTrue(player.getHealth() < before, "a plain hit");
		TokiEntity toki = spawn(GtsModEntities.TOKI, 0, 0);
		// A set AttackCheck stands for a move already running; doHurtTarget then refuses the hit
		// and starts nothing.
		toki.getPersistentData().putBoolean("AttackCheck", true);
		assertFalse(toki.doHurtTarget(player));
		assertEquals("empty", toki.getAnimationDecision());
	}

	@Test
	void tokiKicksThrowsAndBreachesAtAFarTarget() {
		// With vore off only the kick is left in the lower band, and zero breach aggression keeps
		// her from breaching during it.
		vars.DisableVore = true;
		vars.TokiBreachAggression = 0;
		TokiEntity toki = spawn(GtsModEntities.TOKI, 0, 0);
		// The player stands 1.5 blocks away along +x, within reach, and lookAt turns her to face
		// him so the kick throws him further along +x.
		player.moveTo(1.5, 0, 0.5, 0, 0);
		toki.lookAt(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, player.position());
		toki.doHurtTarget(player);
		// After 14 ticks the kick has landed, and the throw has carried the player past x 3.
		host.tick(14);
		assertTrue(player.getHealth() < player.getMaxHealth(), "kicked");
		assertTrue(player.getX() > 3, "thrown");
		// Twenty more ticks let the kick end before the far-target part begins.
		host.tick(20);
		toki.setTarget(player);
		// At 30 blocks the player is out of melee reach, and aggression 100 must start the lower
		// breach within 4 ticks.
		player.moveTo(30, 0, 0.5, 0, 0);
		vars.TokiBreachAggression = 100;
		host.tick(4);
		assertEquals("Toki.LowerBreach", toki.getAnimationDecision());
		host.tick(20);
		assertEquals(toki.getMaxHealth(), toki.getHealth(), "her own explosions spare her");
	}

	@Test
	void aGiantessSavedMidMoveIsOutOfItAfterTheReload() {
		// Three Toki, 20 blocks apart on z: one kicking, one breaching, and one with AI off that
		// never moves.
		TokiEntity kicker = spawn(GtsModEntities.TOKI, 0, 0);
		TokiEntity breacher = spawn(GtsModEntities.TOKI, 0, 20);
		TokiEntity statue = spawn(GtsModEntities.TOKI, 0, 40);
		statue.setNoAi(true);
		// Both moves are started directly, so they are mid-animation when the world is saved five
		// ticks later.
		TokiKickProcedure.execute(level, 0, 0, 0, player, kicker);
		TokiBreachProcedure.execute(level, player, breacher);
		host.tick(5);
		host.saveAndReload().moveTo(500, 0, 0, 0, 0); // out of their sight, so no new move starts
		host.tick();
		// A box around the kicker widened by 50 reaches z 40, so all three reloaded Toki are
		// found.
		var loaded = host.server().overworld().getEntitiesOfClass(TokiEntity.class, kicker.getBoundingBox().inflate(50), t -> true);
		assertEquals(3, loaded.size());
		for (TokiEntity toki : loaded) {
			// Only the statue at z 40 lies beyond z 30, so NoAi must come back true for it and
			// false for the two stopped mid-move.
			assertEquals(toki.getZ() > 30, toki.isNoAi(), "only the one made without AI stays so: " + toki);
			// The move flags kept in persistent data must be cleared on load, or a reloaded
			// giantess would still count a move or its explosion immunity as running.
			assertFalse(toki.getPersistentData().getBoolean("AttackCheck"));
			assertFalse(toki.getPersistentData().getBoolean("ExplosionImmunityCheck"));
		}
	}

	@Test
	void aDroneIsAVexOwnedByTheGiantessAfterHerPrey() {
		// A vex is a hostile mob, which peaceful difficulty removes; hard difficulty keeps the
		// drone in the level until its life runs out.
		level.difficulty = Difficulty.HARD;
		TokiEntity toki = spawn(GtsModEntities.TOKI, 0, 0);
		TokiDroneSpawnProcedure.execute(level, player, toki);
		// The drone appears one block east of her, inside her bounding box widened by 4.
		Vex drone = level.getEntitiesOfClass(Vex.class, toki.getBoundingBox().inflate(4), v -> true).get(0);
		assertSame(toki, drone.getOwner());
		assertSame(player, drone.getTarget());
		// 3000 ticks are 150 seconds at 20 ticks a second, longer than the longest life of 20 ×
		// 119 = 2380 ticks.
		host.tick(3000); // at most 119 seconds, then it wastes away
		assertFalse(drone.isAlive(), "its life is limited");
	}

	@Test
	void candyShootsHeartBulletsThatHurtAndVanish() {
		CandyEntity candy = spawn(GtsModEntities.CANDY, 0, 0);
		candy.setNoAi(true); // only the bullets may hurt the player here
		player.moveTo(12, 0, 0.5, 0, 0);
		HeartBulletEntity bullet = null;
		// The ranged pick is random, so it is retried up to 200 times until a bullet shows within
		// 3 blocks of her.
		for (int i = 0; i < 200 && bullet == null; i++) {
			candy.runRangeAndBreachProcedure(level, player, candy);
			bullet = level.getEntitiesOfClass(HeartBulletEntity.class, candy.getBoundingBox().inflate(3), b -> true).stream().findFirst().orElse(null);
		}
		assertNotNull(bullet);
		// Up to 40 ticks for the bullet to cross 12 blocks, hit the player and vanish.
		for (int i = 0; i < 40 && bullet.isAlive(); i++)
			host.tick();
		assertFalse(bullet.isAlive());
		// All of the player's lost health comes from that one bullet, so it must equal Candy's
		// attack damage to within 1e-4.
		assertEquals(candy.getAttributeValue(Attributes.ATTACK_DAMAGE), player.getMaxHealth() - player.getHealth(), 1e-4, "the damage of her attack");
		vars.DisableCandyHeartMagic = true;
		// A hundred tries with heart magic off must leave no bullet near her.
		for (int i = 0; i < 100; i++)
			candy.runRangeAndBreachProcedure(level, player, candy);
		assertTrue(level.getEntitiesOfClass(HeartBulletEntity.class, candy.getBoundingBox().inflate(3), b -> true).isEmpty());
	}

	@Test
	void araTeleportsToAFarTarget() {
		AraEntity ara = spawn(GtsModEntities.ARA, 0, 0);
		player.moveTo(40, 0, 0.5, 0, 0);
		vars.AraBreachAggression = 100;
		vars.DisableAraTeleport = true;
		// At 40 blocks with aggression 100 the teleport is the far move she would pick; with it
		// disabled, her decision stays "empty".
		ara.runRangeAndBreachProcedure(level, player, ara);
		assertEquals("empty", ara.getAnimationDecision());
		vars.DisableAraTeleport = false;
		ara.runRangeAndBreachProcedure(level, player, ara);
		assertEquals("LongRange", ara.getAnimationDecision());
		// Seventy ticks let the LongRange teleport finish; "within 5 blocks" is checked as a
		// squared distance under 25.
		host.tick(70);
		assertTrue(ara.distanceToSqr(player) < 25, "she is at the target");
	}

	@Test
	void aFireflyPinsThePlayerDownUntilHerSitEnds() {
		FireflyEntity firefly = spawn(GtsModEntities.FIREFLY, 0, 0);
		player.setPos(1, 0, 1);
		// The sit pins the player lying down, which shows as the swimming pose after 40 ticks; 22
		// more ticks end the sit and he stands again.
		net.mcreator.gts.procedures.FireflySimpleAttackProcedures.runFireflySit(level, player, firefly);
		host.tick(40);
		assertEquals(Pose.SWIMMING, player.getPose());
		host.tick(22);
		assertEquals(Pose.STANDING, player.getPose());
	}

	@Test
	void giantessesNeitherStrikeBackAtNorHuntEachOther() {
		// Placed at x 200 and 203, far from the player at the origin, so each has only the other
		// nearby.
		TokiEntity toki = spawn(GtsModEntities.TOKI, 200, 0);
		TamedCandyEntity candy = spawn(GtsModEntities.TAMED_CANDY, 203, 0);
		host.tick();
		// A hit from Candy is the usual cue for retaliation; for the next 60 ticks neither may
		// target the other.
		toki.hurt(level.damageSources().mobAttack(candy), 1);
		for (int i = 0; i < 60; i++) {
			host.tick();
			assertNotSame(candy, toki.getTarget(), "tick " + i);
			assertNotSame(toki, candy.getTarget(), "tick " + i);
		}
	}

	@Test
	void lockOnTurnsHerBodyToTheTargetOtherwiseOnlyHerHeadTurns() {
		// Run once with lock-on on and once off, each time with a fresh Toki at x 100 that is
		// discarded afterwards.
		for (boolean disabled : new boolean[] { false, true }) {
			vars.DisableLockOnTarget = disabled;
			TokiEntity toki = spawn(GtsModEntities.TOKI, 100, 0);
			toki.getPersistentData().putBoolean("AttackCheck", true); // she starts no move
			player.moveTo(toki.getX() + 1, 0, toki.getZ(), 0, 0); // east of her, within reach
			toki.setTarget(player);
			host.tick(5);
			// A yaw of -90 faces east (+x), so her head always turns to the player; her body turns
			// too only with lock-on on, and otherwise it keeps its spawn yaw of 0.
			assertEquals(-90, toki.getYHeadRot(), 1);
			assertEquals(disabled ? 0 : -90, toki.getYRot(), 1);
			toki.discard();
		}
	}

	@Test
	void anUnescapedVoreEatsThePlayer() {
		vars.EatDestroysInventory = true;
		vars.DisableEatDependsOnHealth = true;
		// A nether star in slot 3 shows whether the inventory was cleared after death.
		player.getInventory().setItem(3, new ItemStack(Items.NETHER_STAR));
		TokiEntity toki = spawn(GtsModEntities.TOKI, 0, 0);
		// She starts at 40 so that the heal from the meal shows as the rise to 48 checked below.
		toki.setHealth(40);
		player.setPos(1, 0, 1);
		net.mcreator.gts.procedures.tidy.TokiVoreProcedure.runLowerTokiVore(level, 1, 0, 1, player, toki);
		// After 22 ticks the player rides her and the client has the escape prompt.
		host.tick(22);
		assertSame(toki, player.getVehicle());
		assertTrue(host.clientMessages().contains("Press <Space> Repeatedly To Escape!"), host.clientMessages().toString());
		host.tick(50);
		// The shrink effect scales the player to 0.75, then to 0.5 thirty ticks later as its
		// amplifier rises.
		assertTrue(player.hasEffect(GtsModMobEffects.GTS_SHRINK_EFFECT));
		assertEquals(0.75, player.getAttributeValue(Attributes.SCALE), 1e-9, "shrunk");
		host.tick(30);
		assertEquals(0.5, player.getAttributeValue(Attributes.SCALE), 1e-9, "shrunk more at the higher amplifier");
		host.tick(50);
		// With no escape, the player dies 50 ticks later.
		assertFalse(player.isAlive());
		assertTrue(player.getInventory().getItem(3).isEmpty());
		assertEquals(48, toki.getHealth(), "a tenth of her health back");
		// After 200 more ticks the meal's animations are over, so her AI must be back on and no
		// escape animation may still run.
		host.tick(200);
		assertFalse(toki.isNoAi());
		assertFalse(CommonVoreProcedures.isRunningEscapeAnyEscapeAnimation(toki));
	}

	@Test
	void aBelchFollowsAMealUnlessDisabled() {
		TokiEntity toki = spawn(GtsModEntities.TOKI, 0, 0);
		player.moveTo(200, 0, 0, 0, 0); // out of her sight, so no fight gets in the way
		// A chance of one in one always belches.
		CommonVoreProcedures.queueBelch(level, toki.position(), toki, 40, "Toki.belch", 1, "gts:toki.belch");
		// After 21 ticks the belch has started and holds her AI off; 40 more ticks end it and give
		// her AI back.
		host.tick(21);
		assertEquals("Toki.belch", toki.getAnimationDecision());
		assertTrue(toki.isNoAi());
		host.tick(40);
		assertEquals("empty", toki.getAnimationDecision());
		assertFalse(toki.isNoAi());
		// With belches disabled, the same queued belch never starts.
		vars.DisableBelch = true;
		CommonVoreProcedures.queueBelch(level, toki.position(), toki, 40, "Toki.belch", 1, "gts:toki.belch");
		host.tick(21);
		assertEquals("empty", toki.getAnimationDecision());
	}
}
