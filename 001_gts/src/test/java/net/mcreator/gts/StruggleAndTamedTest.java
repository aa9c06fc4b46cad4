/*
 * Tests the player's side of grabs and tamed giantesses, driven as a player would: keys pressed
 * through the host with a tick on each edge, right-clicks through interactOn, and a few procedures
 * called directly to start a grab or read a threshold. Each test then checks what the player
 * rides, persistent-data flags, the animation each giantess reports and, for effects, the player's
 * pose or the images the HUD recorded. Settings sit in the overworld's map variables and are
 * changed between steps.
 */
package net.mcreator.gts;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.gts.entity.*;
import net.mcreator.gts.init.GtsModEntities;
import net.mcreator.gts.init.GtsModMobEffects;
import net.mcreator.gts.procedures.AraGrabAttackProcedures;
import net.mcreator.gts.procedures.tidy.CandyVoreProcedure;
import net.mcreator.gts.procedures.tidy.CommonProcedures;
import net.mcreator.gts.procedures.tidy.PlayerStruggleKeyOnKeyReleasedProcedure;
import net.mcreator.gts.procedures.tidy.TokiVoreProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.monster.Vex;

/** Struggling free, the key bindings, tamed giantesses and the spit overlay. */
class StruggleAndTamedTest extends GtsHostTest {
	static final String STRUGGLE = "key.gts.player_struggle_key", BREACH = "key.gts.breach_attack";

	/**
	 * A press is a key-down tick then a key-up tick, so six presses run 12 ticks.
	 */
	void press(String key, int times) {
		for (int i = 0; i < times; i++) {
			host.setKeyDown(key, true);
			host.tick();
			host.setKeyDown(key, false);
			host.tick();
		}
	}

	/** A second player in the world, at (x, 0, 0). */
	net.minecraft.server.level.ServerPlayer addPlayer(String name, double x) {
		var other = new net.minecraft.server.level.ServerPlayer(host.server(), level, name);
		other.moveTo(x, 0, 0, 0, 0);
		level.addFreshEntity(other);
		return other;
	}

	/** The owner's shift-right-click. */
	void toggleSleep(TamedGtsEntity tamed) {
		// Shift is held only for this click, so later clicks by the owner are plain ones.
		player.setShiftKeyDown(true);
		player.interactOn(tamed, InteractionHand.MAIN_HAND);
		player.setShiftKeyDown(false);
	}

	@Test
	void aHeldPlayerStrugglesFreeFromEachGiantess() {
		String[] escapes = { "Toki.Angry", "candy.angry", "Ara.PreyEscape2" };
		for (int kind = 0; kind < 3; kind++) {
			// Each kind gets a new world and player, so one grab's leftovers cannot reach the
			// next; the base setup's extra tick is skipped here.
			player = host.newWorld("Steve");
			level = host.server().overworld();
			vars = net.mcreator.gts.network.GtsModVariables.MapVariables.get(level);
			vars.EscapeDifficulty = 1.5; // scale 4: six presses
			vars.DisableEatDependsOnHealth = true;
			Mob gts = kind == 0 ? spawn(GtsModEntities.TOKI, 0, 0) : kind == 1 ? spawn(GtsModEntities.CANDY, 0, 0) : spawn(GtsModEntities.ARA, 0, 0);
			player.setPos(1, 0, 1);
			// Each kind has its own way in: a lower vore for Toki and Candy, runGrab1 for Ara.
			if (kind == 0)
				TokiVoreProcedure.runLowerTokiVore(level, 1, 0, 1, player, gts);
			else if (kind == 1)
				CandyVoreProcedure.runLowerCandyVore(level, 1, 0, 1, player, gts);
			else
				AraGrabAttackProcedures.runGrab1(level, player, gts);
			// Thirty ticks let the grab put the player on her as a passenger before struggling
			// starts.
			host.tick(30);
			assertSame(gts, player.getVehicle());
			// Five presses leave him one short of the 6 the threshold asks; the sixth frees him.
			press(STRUGGLE, 5);
			assertSame(gts, player.getVehicle(), "five presses are not enough");
			press(STRUGGLE, 1);
			assertNull(player.getVehicle());
			assertEquals(escapes[kind], ((GtsEntity) gts).getAnimationDecision());
			assertFalse(gts.getPersistentData().getBoolean("CanBeFriend"));
			assertTrue(gts.isNoAi());
			// Out of her reach and with no ranged move, only the old sequence could still hurt the player.
			player.moveTo(200, 0, 0, 0, 0);
			// Breach aggression 0 for Toki and Ara and no heart magic for Candy take away each
			// ranged move.
			vars.TokiBreachAggression = 0;
			vars.AraBreachAggression = 0;
			vars.DisableCandyHeartMagic = true;
			host.tick(36);
			// 36 ticks is one past the 35 her AI stays off.
			assertFalse(gts.isNoAi(), "her AI is back after 35 ticks");
			host.tick(150);
			// 150 more ticks, 186 in all since the escape, show nothing left of the grab kills
			// him.
			assertTrue(player.isAlive(), "the vore does not happen");
		}
	}

	@Test
	void aReleasedPreyIsThrownNoLongerGrabbedAndHuntedAgain() {
		vars.EscapeDifficulty = 1.5; // scale 4: six presses
		vars.DisableEatDependsOnHealth = true;
		vars.TokiBreachAggression = 0;
		TokiEntity toki = spawn(GtsModEntities.TOKI, 0, 0);
		player.setPos(1, 0, 1);
		TokiVoreProcedure.runLowerTokiVore(level, 1, 0, 1, player, toki);
		host.tick(30);
		press(STRUGGLE, 6);
		assertNull(player.getVehicle());
		assertFalse(player.getPersistentData().getBoolean("BeingGrabbed"));
		assertFalse(toki.getPersistentData().getBoolean("ThrowingTarget"));
		// A squared distance over 25 means more than 5 blocks away.
		assertTrue(player.distanceToSqr(toki) > 25, "thrown away");
		host.tick(30); // landed
		player.moveTo(toki.getX() + 8, 0, toki.getZ(), 0, 0); // back within her follow range
		String seen = "";
		// Up to 200 ticks for either close attack of hers to show she chose him again.
		for (int i = 0; i < 200 && !seen.equals("Toki.kick") && !seen.equals("Toki.LowerVoreAttack"); i++) {
			host.tick();
			seen = toki.getAnimationDecision();
		}
		assertTrue(seen.equals("Toki.kick") || seen.equals("Toki.LowerVoreAttack"), "she hunts the player again: " + seen);
		// An Ara lets her tail squeeze's prey go at tick 155.
		var alex = addPlayer("Alex", 100);
		alex.addEffect(new MobEffectInstance(net.minecraft.world.effect.MobEffects.DAMAGE_RESISTANCE, 400, 4)); // no harm from the squeeze
		AraEntity ara = spawn(GtsModEntities.ARA, 101, 0);
		AraGrabAttackProcedures.runGrab1(level, alex, ara);
		// After 150 ticks he is still held; 10 more pass tick 155, and he is let go and thrown.
		host.tick(150);
		assertSame(ara, alex.getVehicle());
		host.tick(10);
		assertNull(alex.getVehicle());
		assertFalse(alex.getPersistentData().getBoolean("BeingGrabbed"));
		assertTrue(alex.distanceToSqr(ara) > 25, "thrown away");
		// An owner was never grabbed: he gets off his tamed Ara after her meal without a throw.
		var owner = addPlayer("Sam", 200);
		TamedAraEntity tamed = spawn(GtsModEntities.TAMED_ARA, 201, 0);
		// The first click makes Sam her owner, the second puts him on her.
		owner.interactOn(tamed, InteractionHand.MAIN_HAND);
		owner.interactOn(tamed, InteractionHand.MAIN_HAND);
		assertSame(tamed, owner.getVehicle());
		tamed.getPersistentData().putBoolean("ThrowingTarget", true); // left by her vore end
		owner.setDeltaMovement(net.minecraft.world.phys.Vec3.ZERO);
		owner.stopRiding();
		// No throw is applied: his zero motion stays zero though her throw flag is set, since he
		// was never marked as grabbed.
		assertEquals(net.minecraft.world.phys.Vec3.ZERO, owner.getDeltaMovement());
	}

	@Test
	void theEscapeThresholdIsScaleTimesDifficultyHalvedByChance() {
		TokiEntity toki = spawn(GtsModEntities.TOKI, 0, 0);
		// The threshold is scale 4 times difficulty 2, so 8: a count of 7 falls short and 8
		// escapes.
		vars.EscapeDifficulty = 2;
		toki.getPersistentData().putDouble("TargetStruggleCount", 7);
		assertFalse(PlayerStruggleKeyOnKeyReleasedProcedure.hasPlayerEscaped(toki, level));
		toki.getPersistentData().putDouble("TargetStruggleCount", 8);
		assertTrue(PlayerStruggleKeyOnKeyReleasedProcedure.hasPlayerEscaped(toki, level));
		vars.ChancedBasedGrabEscape = true;
		toki.getPersistentData().putDouble("TargetStruggleCount", 4);
		// With chance on the threshold halves to 4, so a count of 4 already escapes.
		assertTrue(PlayerStruggleKeyOnKeyReleasedProcedure.hasPlayerEscaped(toki, level));
		// In chance mode a press counts 0 or 1.
		toki.getPersistentData().putDouble("TargetStruggleCount", 0);
		player.startRiding(toki);
		for (int i = 0; i < 40; i++)
			PlayerStruggleKeyOnKeyReleasedProcedure.execute(level, player);
		double count = toki.getPersistentData().getDouble("TargetStruggleCount");
		// Forty presses counting 0 or 1 each end strictly between 0 and 40 unless every one came
		// out the same.
		assertTrue(count > 0 && count < 40, "count " + count);
	}

	@Test
	void aPlayerTamesRidesJumpsAndBreachesWithATamedGiantess() {
		TamedTokiEntity tamed = spawn(GtsModEntities.TAMED_TOKI, 5, 0);
		var other = addPlayer("Alex", 0);
		// The first click gives her an owner; a later click by someone else does not make him
		// ride.
		player.interactOn(tamed, InteractionHand.MAIN_HAND);
		assertSame(player, tamed.getOwner());
		other.interactOn(tamed, InteractionHand.MAIN_HAND);
		assertNull(other.getVehicle(), "only the owner rides her");
		player.interactOn(tamed, InteractionHand.MAIN_HAND);
		assertSame(tamed, player.getVehicle());
		host.tick(5);
		// While ridden, the struggle key makes her jump.
		press(STRUGGLE, 1);
		assertTrue(tamed.getY() > 0, "she jumps");
		host.tick(40);
		// Either setting alone blocks the key: the tamed switch here, the Toki breach switch next;
		// with both off it starts her trapped breach.
		vars.DisableTamedGiantessBreach = true;
		press(BREACH, 1);
		assertEquals("empty", tamed.getAnimationDecision());
		vars.DisableTamedGiantessBreach = false;
		vars.DisableTokiBreach = true;
		press(BREACH, 1);
		assertEquals("empty", tamed.getAnimationDecision());
		vars.DisableTokiBreach = false;
		press(BREACH, 1);
		assertEquals("Toki.TrappedBreach", tamed.getAnimationDecision());
	}

	@Test
	void sleepRidingAndSettingsKeepATamedGiantessFromFighting() {
		TamedAraEntity tamed = spawn(GtsModEntities.TAMED_ARA, 5, 0);
		player.interactOn(tamed, InteractionHand.MAIN_HAND);
		toggleSleep(tamed);
		assertTrue(tamed.isAsleep());
		Vex monster = net.minecraft.world.entity.EntityType.VEX.create(level);
		// The vex stands 4 blocks from her at x=5 and, with no AI, stays there.
		monster.moveTo(9, 0, 0, 0, 0);
		monster.setNoAi(true);
		level.addFreshEntity(monster);
		host.tick(60);
		assertNull(tamed.getTarget(), "asleep, she does not hunt");
		toggleSleep(tamed);
		assertFalse(tamed.isAsleep());
		vars.DisableTamedGiantessMobAggro = true;
		host.tick(60);
		assertNull(tamed.getTarget());
		vars.DisableTamedGiantessMobAggro = false;
		for (int i = 0; i < 100 && tamed.getTarget() == null; i++)
			host.tick();
		assertSame(monster, tamed.getTarget());
		monster.discard(); // before she grabs it, so her owner can get on
		player.interactOn(tamed, InteractionHand.MAIN_HAND);
		host.tick();
		assertSame(tamed, player.getVehicle());
		assertFalse(net.mcreator.gts.procedures.tidy.TamedGtsAiConditionProcedure.canAi(tamed), "ridden, she does not attack");
		player.stopRiding();
		player.setPos(tamed.getX() + 1, 0, tamed.getZ());
		host.tick(20); // until a hit from her fight with the vex no longer guards the player
		// Area attacks spare the owner only while friendly fire is disabled.
		player.setPos(tamed.getX() + 1, 0, tamed.getZ());
		float health = player.getHealth();
		vars.DisableTamedGiantessFriendlyFire = true;
		// Same call both times; only the friendly-fire setting differs, so the health change shows
		// what it does.
		CommonProcedures.aoeAttack(level, tamed, 0, 0, 4, 4, false);
		assertEquals(health, player.getHealth());
		vars.DisableTamedGiantessFriendlyFire = false;
		CommonProcedures.aoeAttack(level, tamed, 0, 0, 4, 4, false);
		assertTrue(player.getHealth() < health);
	}

	@Test
	void aTamedGiantessAtRestMakesNoMoveOfHerOwn() {
		TamedTokiEntity tamed = spawn(GtsModEntities.TAMED_TOKI, 5, 0);
		player.interactOn(tamed, InteractionHand.MAIN_HAND);
		toggleSleep(tamed);
		var where = tamed.position();
		host.tick(200);
		assertEquals(where, tamed.position(), "asleep, she stays put");
		toggleSleep(tamed);
		Vex monster = net.minecraft.world.entity.EntityType.VEX.create(level);
		monster.moveTo(40, 0, 0, 0, 0);
		monster.setNoAi(true);
		level.addFreshEntity(monster);
		// The target is set by hand at x=40, far out of reach, and aggression 100 makes a breach
		// due on her next range check.
		tamed.setTarget(monster);
		vars.TokiBreachAggression = 100;
		player.interactOn(tamed, InteractionHand.MAIN_HAND);
		for (int i = 0; i < 100; i++) {
			host.tick();
			assertEquals("empty", tamed.getAnimationDecision(), "ridden, she makes no move");
		}
		player.stopRiding();
		// Four ticks are enough for one range check, which runs on every fourth tick.
		host.tick(4);
		assertEquals("Toki.LowerBreach", tamed.getAnimationDecision(), "awake and free, she fights again");
	}

	@Test
	void theSpitOverlayShowsWhileAnOverlayEffectLasts() {
		host.tick();
		// Images recorded in a tick are cleared by the next, so the list shows only what is drawn
		// now.
		assertTrue(host.hud().recordedImages().isEmpty());
		player.addEffect(new MobEffectInstance(GtsModMobEffects.GIANTESS_SPIT_OVERLAY_EFFECT, 20));
		host.tick();
		assertEquals("gts:textures/screens/spit_overlay.png", host.hud().recordedImages().get(0).texture().toString());
		// 25 ticks outlast the 20-tick effect, and the overlay is gone.
		host.tick(25);
		assertTrue(host.hud().recordedImages().isEmpty());
		player.addEffect(new MobEffectInstance(GtsModMobEffects.TOKI_SPIT_OVERLAY_POTION_EFFECT, 20));
		host.tick();
		assertEquals(1, host.hud().recordedImages().size());
	}

	@Test
	void thePinnedEffectKeepsThePlayerCrawlingUntilItEnds() {
		player.addEffect(new MobEffectInstance(GtsModMobEffects.PINNED, 40));
		host.tick(2);
		assertEquals(Pose.SWIMMING, player.getPose());
		// 42 ticks since it was added outlast its 40.
		host.tick(40);
		assertEquals(Pose.STANDING, player.getPose(), "it ran out");
		player.addEffect(new MobEffectInstance(GtsModMobEffects.PINNED, 40));
		host.tick(2);
		player.removeEffect(GtsModMobEffects.PINNED);
		host.tick();
		assertEquals(Pose.STANDING, player.getPose(), "it was taken off");
	}
}
