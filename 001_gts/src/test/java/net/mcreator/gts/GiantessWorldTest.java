package net.mcreator.gts;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.gts.entity.*;
import net.mcreator.gts.init.GtsModEntities;
import net.mcreator.gts.procedures.GtsTickUpdateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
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
		vars.GtsNaturalSpawnHeight = 5;
		for (var type : List.of(GtsModEntities.TOKI, GtsModEntities.CANDY, GtsModEntities.ARA, GtsModEntities.FIREFLY, GtsModEntities.TAMED_TOKI, GtsModEntities.TAMED_CANDY, GtsModEntities.TAMED_ARA)) {
			LivingEntity gts = (LivingEntity) type.get().spawn(level, new BlockPos(10, 0, 0), MobSpawnType.COMMAND);
			assertEquals(5, scale(gts), type.getId().toString());
			assertEquals(100, gts.getMaxHealth());
			assertEquals(100, gts.getHealth());
			assertEquals(0.5, gts.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(), 1e-9);
			assertEquals(5.6, gts.getAttribute(Attributes.STEP_HEIGHT).getBaseValue(), 1e-9);
			assertEquals(25, gts.getAttribute(Attributes.SAFE_FALL_DISTANCE).getBaseValue());
			assertEquals(0.25, gts.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY).getBaseValue());
			assertEquals(9, gts.getBbHeight(), 1e-6);
			assertTrue(gts.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("gts:giantessfaction"))));
			gts.discard();
		}
	}

	@Test
	void aRaidWaveSizesTokiAndCandyFromWaveThreeToEight() {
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

	boolean canSpawn(net.neoforged.neoforge.registries.DeferredHolder<net.minecraft.world.entity.EntityType<?>, ? extends net.minecraft.world.entity.EntityType<?>> type) {
		return SpawnPlacements.checkSpawnRules(type.get(), level, MobSpawnType.NATURAL, new BlockPos(3, 0, 3), level.random);
	}

	@Test
	void naturalSpawnsFollowBiomeLightSkyAndSettings() {
		level.rawBrightness = 4;
		level.biome = Biomes.TAIGA;
		assertTrue(canSpawn(GtsModEntities.TOKI));
		assertFalse(canSpawn(GtsModEntities.CANDY));
		assertTrue(canSpawn(GtsModEntities.FIREFLY));
		level.biome = Biomes.CHERRY_GROVE;
		assertTrue(canSpawn(GtsModEntities.CANDY));
		assertFalse(canSpawn(GtsModEntities.ARA));
		vars.DisableGtsBiomeSpawn = true;
		assertTrue(canSpawn(GtsModEntities.TOKI));
		assertTrue(canSpawn(GtsModEntities.ARA));
		level.canSeeSky = false;
		assertFalse(canSpawn(GtsModEntities.FIREFLY), "the overworld needs sky");
		level.biome = Biomes.END_HIGHLANDS;
		vars.DisableGtsBiomeSpawn = false;
		assertTrue(canSpawn(GtsModEntities.ARA), "the End needs no sky");
		level.rawBrightness = 5;
		assertFalse(canSpawn(GtsModEntities.ARA));
		level.rawBrightness = 0;
		vars.DisableNaturalSpawn = true;
		assertFalse(canSpawn(GtsModEntities.ARA));
	}

	@Test
	void aHostileGiantessTargetsThePlayerAndDropsFactionOrGrabbedTargets() {
		vars.TokiBreachAggression = 0;
		TokiEntity toki = spawn(GtsModEntities.TOKI, 12, 0);
		for (int i = 0; i < 100 && toki.getTarget() == null; i++)
			host.tick();
		assertSame(player, toki.getTarget());
		var toPlayer = player.position().subtract(toki.position());
		assertTrue(toki.getLookAngle().dot(toPlayer.normalize()) > 0.9, "she turns to face the player");
		// Her tick drops a target of the giantess faction, or one that is being grabbed.
		toki.setTarget(spawn(GtsModEntities.TAMED_CANDY, 20, 0));
		GtsTickUpdateProcedure.execute(level, toki);
		assertNull(toki.getTarget());
		toki.setTarget(player);
		GtsTickUpdateProcedure.execute(level, toki);
		assertSame(player, toki.getTarget());
		player.getPersistentData().putBoolean("BeingGrabbed", true);
		GtsTickUpdateProcedure.execute(level, toki);
		assertNull(toki.getTarget());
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
		assertEquals("empty", toki.getAnimationDecision());
		GtsTickUpdateProcedure.execute(level, toki);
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
		player.interactOn(candy, InteractionHand.MAIN_HAND);
		assertEquals(4, scale(candy), "survival players change nothing");
		player.setGameMode(GameType.CREATIVE);
		player.interactOn(candy, InteractionHand.MAIN_HAND);
		player.interactOn(candy, InteractionHand.OFF_HAND);
		assertEquals(5, scale(candy));
		player.interactOn(tamed, InteractionHand.MAIN_HAND);
		assertEquals(4, scale(tamed), "tamed giantesses are not resized");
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
		toki.getEntityData().set(TokiEntity.DATA_ExplosionImmunityCheck, true);
		firefly.getPersistentData().putBoolean("ExplosionImmunityCheck", true);
		level.explode(null, 30, 0, 5, 6, Level.ExplosionInteraction.MOB);
		assertEquals(toki.getMaxHealth(), toki.getHealth());
		assertEquals(firefly.getMaxHealth(), firefly.getHealth());
		firefly.getPersistentData().putBoolean("ExplosionImmunityCheck", false);
		firefly.invulnerableTime = 0;
		level.explode(null, 30, 0, 5, 6, Level.ExplosionInteraction.MOB);
		assertTrue(firefly.getHealth() < firefly.getMaxHealth());
	}
}
