/*
 * Checks giantess behaviour in a live world by acting through vanilla calls (spawn, kill,
 * interactOn, explode) or by running GtsTickUpdateProcedure directly, then reading scale, stats,
 * targets and the animation name each giantess reports. Map settings and level fields such as
 * brightness, biome, sky and raids are changed between steps to steer each case. Each test starts
 * from the new world and player its base class makes.
 */
package net.mcreator.gts;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import net.mcreator.gts.entity.*;
import net.mcreator.gts.init.GtsModEntities;
import net.mcreator.gts.procedures.GtsTickUpdateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;

/** Giantesses in the world: summoning, natural spawning, targets, death, resizing, explosions. */
class GiantessWorldTest extends GtsHostTest {
	@Test
	void everyGiantessTakesTheNaturalHeightOnSpawn() {
		// Natural height 5 differs from the 4 these giantesses have when no test sets it, so each
		// check shows the setting was used.
		vars.GtsNaturalSpawnHeight = 5;
		for (var type : List.of(GtsModEntities.TOKI, GtsModEntities.CANDY, GtsModEntities.ARA, GtsModEntities.FIREFLY, GtsModEntities.TAMED_TOKI, GtsModEntities.TAMED_CANDY, GtsModEntities.TAMED_ARA)) {
			LivingEntity gts = type.get().spawn(level, new BlockPos(10, 0, 0), MobSpawnType.COMMAND);
			assertEquals(5, scale(gts), type.getId().toString());
			assertEquals(100, gts.getMaxHealth());
			assertEquals(100, gts.getHealth());
			assertEquals(0.5, gts.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(), 1e-9);
			assertEquals(5.6, gts.getAttribute(Attributes.STEP_HEIGHT).getBaseValue(), 1e-9);
			assertEquals(25, gts.getAttribute(Attributes.SAFE_FALL_DISTANCE).getBaseValue());
			assertEquals(0.25, gts.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY).getBaseValue());
			// Box height grows with scale: 9 blocks at scale 5 means 1.8 unscaled, so a wrong
			// scale shows up here too.
			assertEquals(9, gts.getBbHeight(), 1e-6);
			// The faction tag holds the tamed types as well; the target test relies on this when a
			// Toki drops a tamed Candy.
			assertTrue(gts.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("gts:giantessfaction"))));
			gts.discard();
		}
	}

	@Test
	void aRaidWaveSizesTokiAndCandyFromWaveThreeToEight() {
		// The spawns at x=10 pick up this raid's wave, which groupsSpawned sets.
		Raid raid = new Raid(1, level, new BlockPos(0, 0, 0));
		level.raids.add(raid);
		raid.groupsSpawned = 6; // wave 7: floor(7 / 2 + 1.5) = 5
		assertEquals(5, scale(spawn(GtsModEntities.TOKI, 10, 0)));
		assertEquals(5, scale(spawn(GtsModEntities.CANDY, 10, 0)));
		assertEquals(4, scale(spawn(GtsModEntities.ARA, 10, 0)), "only Toki and Candy follow the waves");
		raid.groupsSpawned = 0; // wave 1 would be size 2, below the band
		assertEquals(4, scale(spawn(GtsModEntities.TOKI, 10, 0)));
		raid.groupsSpawned = 6;
		vars.DisableRaidWaveSizeChange = true;
		assertEquals(4, scale(spawn(GtsModEntities.CANDY, 10, 0)));
	}

	/** The giantesses one natural spawn attempt brings at a position, taken away again. */
	Set<String> naturalSpawns() {
		// A sorted set collapses two spawns of one kind into one name, so only which kinds came is
		// compared.
		Set<String> kinds = new TreeSet<>();
		for (Entity entity : host.spawnNaturally(new BlockPos(3, 0, 3))) {
			kinds.add(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getPath());
			entity.discard();
		}
		return kinds;
	}

	@Test
	void naturalSpawnsFollowBiomeLightSkyAndSettings() {
		// Light 4 is the brightest level that still spawns: at 5 nothing comes.
		level.rawBrightness = 4;
		level.biome = Biomes.TAIGA;
		// Firefly spawns in every biome tried here; in a taiga the only other kind is Toki, and in
		// a cherry grove Candy takes her place.
		assertEquals(Set.of("firefly", "toki"), naturalSpawns());
		level.biome = Biomes.CHERRY_GROVE;
		assertEquals(Set.of("candy", "firefly"), naturalSpawns());
		vars.DisableGtsBiomeSpawn = true;
		// With biome rules off all four kinds come, Ara included, though this is still a cherry
		// grove.
		assertEquals(Set.of("ara", "candy", "firefly", "toki"), naturalSpawns());
		level.canSeeSky = false;
		assertEquals(Set.of(), naturalSpawns(), "the overworld needs sky");
		level.biome = Biomes.END_HIGHLANDS;
		vars.DisableGtsBiomeSpawn = false;
		assertEquals(Set.of("ara", "firefly"), naturalSpawns(), "the End needs no sky");
		level.rawBrightness = 5;
		assertEquals(Set.of(), naturalSpawns());
		level.rawBrightness = 0;
		// Light 0 would spawn, so only the setting keeps the set empty.
		vars.DisableNaturalSpawn = true;
		assertEquals(Set.of(), naturalSpawns());
	}

	@Test
	void aHostileGiantessTargetsThePlayerAndDropsFactionOrGrabbedTargets() {
		// Aggression 0 keeps her from breaching, so only targeting acts at first; 100 later makes
		// the breach come on the first range check that reaches it.
		vars.TokiBreachAggression = 0;
		TokiEntity toki = spawn(GtsModEntities.TOKI, 12, 0);
		// Her target goal does not pick on every tick, so up to 100 ticks are allowed.
		for (int i = 0; i < 100 && toki.getTarget() == null; i++)
			host.tick();
		assertSame(player, toki.getTarget());
		host.tick(); // her tick ran before her target goal picked the player; she turns on the next
		var toPlayer = player.getEyePosition().subtract(toki.getEyePosition());
		assertTrue(toki.getLookAngle().dot(toPlayer.normalize()) > 0.9, "she turns to face the player");
		// Her tick drops a target of the giantess faction, or one that is being grabbed.
		toki.setTarget(spawn(GtsModEntities.TAMED_CANDY, 20, 0));
		// A tamed Candy is in the faction tag, so one direct run of her tick clears it.
		GtsTickUpdateProcedure.execute(level, toki);
		assertNull(toki.getTarget());
		toki.setTarget(player);
		GtsTickUpdateProcedure.execute(level, toki);
		assertSame(player, toki.getTarget());
		player.getPersistentData().putBoolean("BeingGrabbed", true);
		GtsTickUpdateProcedure.execute(level, toki);
		assertNull(toki.getTarget());
		// Dropped, a target stays dropped until her target goal picks again, now and then.
		player.moveTo(toki.getX() + 20, 0, toki.getZ(), 0, 0); // out of her reach
		int targeted = 0;
		for (int i = 0; i < 20; i++) {
			host.tick();
			targeted += toki.getTarget() == player ? 1 : 0;
		}
		assertTrue(targeted < 10, targeted + " ticks of 20");
		// The range check runs on every fourth tick of hers, and only while her AI is on.
		player.getPersistentData().putBoolean("BeingGrabbed", false);
		player.moveTo(40, 0, 0, 0, 0);
		vars.TokiBreachAggression = 100;
		toki.setTarget(player);
		toki.setNoAi(true);
		toki.getPersistentData().putDouble("GtsRangedTickTimer", 0);
		GtsTickUpdateProcedure.execute(level, toki);
		assertEquals("empty", toki.getAnimationDecision());
		toki.setNoAi(false);
		for (int tick = 1; tick <= 3; tick++)
			GtsTickUpdateProcedure.execute(level, toki);
		// Three calls with AI on still give nothing, so the call with AI off did not count toward
		// the four.
		assertEquals("empty", toki.getAnimationDecision());
		GtsTickUpdateProcedure.execute(level, toki);
		// The fourth call with AI on fires the check: at aggression 100 and with the player 40
		// blocks out, she breaches.
		assertEquals("Toki.LowerBreach", toki.getAnimationDecision());
	}

	@Test
	void aDyingGiantessPlaysHerDeathAnimation() {
		TokiEntity toki = spawn(GtsModEntities.TOKI, 30, 0);
		AraEntity ara = spawn(GtsModEntities.ARA, 30, 10);
		toki.kill();
		ara.kill();
		assertEquals("Toki.death", toki.getAnimationDecision());
		assertEquals("gts.death", ara.getAnimationDecision());
	}

	@Test
	void aCreativePlayerResizesAnUntamedGiantessOneStepAClick() {
		CandyEntity candy = spawn(GtsModEntities.CANDY, 30, 0);
		TamedCandyEntity tamed = spawn(GtsModEntities.TAMED_CANDY, 30, 10);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.ENCHANTED_GOLDEN_APPLE));
		// The apple grows her one step, but only for a creative player.
		player.interactOn(candy, InteractionHand.MAIN_HAND);
		assertEquals(4, scale(candy), "survival players change nothing");
		player.setGameMode(GameType.CREATIVE);
		player.interactOn(candy, InteractionHand.MAIN_HAND);
		// The off-hand click adds nothing: one step from the main-hand click takes her from 4 to
		// 5.
		player.interactOn(candy, InteractionHand.OFF_HAND);
		assertEquals(5, scale(candy));
		player.interactOn(tamed, InteractionHand.MAIN_HAND);
		assertEquals(4, scale(tamed), "tamed giantesses are not resized");
		TokiEntity toki = spawn(GtsModEntities.TOKI, 30, 20);
		player.interactOn(toki, InteractionHand.MAIN_HAND);
		assertEquals(5, scale(toki), "a Toki too grows one step a click");
		// Fourteen more clicks from 5 would give 19, but the size stops at 16.
		for (int i = 0; i < 14; i++)
			player.interactOn(candy, InteractionHand.MAIN_HAND);
		assertEquals(16, scale(candy));
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.NETHER_STAR));
		player.interactOn(candy, InteractionHand.MAIN_HAND);
		assertEquals(15, scale(candy));
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		player.interactOn(candy, InteractionHand.MAIN_HAND);
		assertEquals(15, scale(candy));
	}

	@Test
	void explosionsSpareAnImmuneGiantessOnly() {
		TokiEntity toki = spawn(GtsModEntities.TOKI, 30, 0);
		FireflyEntity firefly = spawn(GtsModEntities.FIREFLY, 30, 10);
		// Toki keeps the immunity flag in synced entity data, Firefly in persistent data under the
		// same name.
		toki.getEntityData().set(TokiEntity.DATA_ExplosionImmunityCheck, true);
		firefly.getPersistentData().putBoolean("ExplosionImmunityCheck", true);
		// A blast of radius 6 at (30, 0, 5) is 5 blocks from each, Toki at z=0 and Firefly at
		// z=10.
		level.explode(null, 30, 0, 5, 6, Level.ExplosionInteraction.MOB);
		assertEquals(toki.getMaxHealth(), toki.getHealth());
		assertEquals(firefly.getMaxHealth(), firefly.getHealth());
		firefly.getPersistentData().putBoolean("ExplosionImmunityCheck", false);
		// Cleared so a hurt cooldown left by the first blast cannot hide the second blast's
		// damage.
		firefly.invulnerableTime = 0;
		level.explode(null, 30, 0, 5, 6, Level.ExplosionInteraction.MOB);
		assertTrue(firefly.getHealth() < firefly.getMaxHealth());
	}
}
