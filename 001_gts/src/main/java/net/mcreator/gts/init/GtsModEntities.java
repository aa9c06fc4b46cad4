/*
 *    MCreator note: This file will be REGENERATED on each build.
 */
package net.mcreator.gts.init;

import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.bus.api.SubscribeEvent;

import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;
import net.minecraft.core.registries.Registries;

import net.mcreator.gts.procedures.tidy.SpawnConditions;
import net.mcreator.gts.entity.TokiEntity;
import net.mcreator.gts.entity.TamedTokiEntity;
import net.mcreator.gts.entity.TamedCandyEntity;
import net.mcreator.gts.entity.TamedAraEntity;
import net.mcreator.gts.entity.HeartBulletEntity;
import net.mcreator.gts.entity.GtsEntity;
import net.mcreator.gts.entity.FireflyEntity;
import net.mcreator.gts.entity.CandyEntity;
import net.mcreator.gts.entity.AraEntity;
import net.mcreator.gts.GtsMod;

/**
 * Subscribed on the mod bus, which is where the spawn-placement and attribute-creation events
 * below are fired.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class GtsModEntities {
	/**
	 * GtsMod hands this register to the mod bus in its constructor; the entries below are built
	 * when the entity-type registry is filled.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, GtsMod.MODID);
	/**
	 * The wild kinds are MONSTER. Every giantess has a 0.6 by 1.8 hitbox, and its height feeds
	 * GtsAttacks.band: at scale 1, the lower band ends 0.6 above her feet and the middle band ends
	 * at 1.2.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<TokiEntity>> TOKI = register("toki", EntityType.Builder.<TokiEntity>of(TokiEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<CandyEntity>> CANDY = register("candy", EntityType.Builder.<CandyEntity>of(CandyEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<AraEntity>> ARA = register("ara", EntityType.Builder.<AraEntity>of(AraEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<FireflyEntity>> FIREFLY = register("firefly", EntityType.Builder.<FireflyEntity>of(FireflyEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	/**
	 * Tamed types are CREATURE, and there are only three, one each for Toki, Candy and Ara;
	 * FIREFLY has none.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<TamedTokiEntity>> TAMED_TOKI = register("tamed_toki", EntityType.Builder.<TamedTokiEntity>of(TamedTokiEntity::new, MobCategory.CREATURE).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<TamedCandyEntity>> TAMED_CANDY = register("tamed_candy", EntityType.Builder.<TamedCandyEntity>of(TamedCandyEntity::new, MobCategory.CREATURE).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<TamedAraEntity>> TAMED_ARA = register("tamed_ara", EntityType.Builder.<TamedAraEntity>of(TamedAraEntity::new, MobCategory.CREATURE).sized(0.6f, 1.8f));
	/**
	 * Clients get a velocity update every tick within 64 blocks, so the fast bullet is tracked
	 * smoothly; its hitbox is 0.5 on each side.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<HeartBulletEntity>> HEART_BULLET = register("heart_bullet",
			EntityType.Builder.<HeartBulletEntity>of(HeartBulletEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));

	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// build runs inside the supplier, at registration time, under the same name as the
		// registry key.
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.build(registryname));
	}

	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		// REPLACE overrides any earlier predicate for the type, so natural spawning rests on
		// ground placement at the surface ignoring leaves, plus the kind's SpawnConditions check.
		event.register(TOKI.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> SpawnConditions.toki(world, pos.getX(), pos.getY(), pos.getZ()),
				RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(CANDY.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> SpawnConditions.candy(world, pos.getX(), pos.getY(), pos.getZ()),
				RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(ARA.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> SpawnConditions.ara(world, pos.getX(), pos.getY(), pos.getZ()),
				RegisterSpawnPlacementsEvent.Operation.REPLACE);
		event.register(FIREFLY.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> SpawnConditions.firefly(world, pos.getX(), pos.getY(), pos.getZ()),
				RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// All seven mob types share the attributes from GtsEntity.createAttributes, each with a
		// freshly built set; the bullet is not a living entity and gets none.
		event.put(TOKI.get(), GtsEntity.createAttributes().build());
		event.put(CANDY.get(), GtsEntity.createAttributes().build());
		event.put(ARA.get(), GtsEntity.createAttributes().build());
		event.put(FIREFLY.get(), GtsEntity.createAttributes().build());
		event.put(TAMED_TOKI.get(), GtsEntity.createAttributes().build());
		event.put(TAMED_CANDY.get(), GtsEntity.createAttributes().build());
		event.put(TAMED_ARA.get(), GtsEntity.createAttributes().build());
	}
}
