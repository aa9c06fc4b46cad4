/*
 * Sets the size and size-derived stats of the given entity on the server, using either a raid-wave
 * scale or the world's natural spawn height. For a TokiEntity or CandyEntity at a raided position,
 * a scale is computed from the raid's wave number. That scale is used if it lies within 3 to 5 and
 * wave size change is not disabled in the map variables; otherwise the natural spawn height is
 * used. Both paths set SCALE first, then step height, speed, safe fall distance, water movement
 * efficiency, max health and health. The entity is then flagged CanBeFriend.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.entity.CandyEntity;
import net.mcreator.gts.entity.TokiEntity;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.level.LevelAccessor;

public class GtsSpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both values start at 0, so any path that finds no raid leaves the scale at 0, outside 3
		// to 5, and falls through to the natural height.
		double WaveCount = 0;
		double TokiSpawnScale = 0;
		if (!world.isClientSide()) {
			if (world instanceof ServerLevel _lvl) {
				// The raid test uses the given coordinates, while the raid itself is looked up at
				// the entity's block position.
				if ((_lvl.isRaided(BlockPos.containing(x, y, z)))) {
					if (entity == entity) {
						// Only Toki and Candy entities get a wave-based scale; other entities keep
						// 0 and take the natural height.
						if (entity instanceof TokiEntity) {
							Entity _entWithRaid = entity;
							{
								ServerLevel _level = (ServerLevel) _entWithRaid.level();
								Raid nearbyRaid0 = _level.getRaidAt(_entWithRaid.blockPosition());
								if (nearbyRaid0 != null) {
									// The wave number is the groups spawned so far plus one, and
									// the scale is floor(wave / 2 + 1.5). One group spawned gives
									// wave 2 and scale 2, two give scale 3, six give scale 5, and
									// eight give scale 6.
									WaveCount = nearbyRaid0.getGroupsSpawned() + 1;
									TokiSpawnScale = Math.floor(((WaveCount / 2) + 1.5));
								}
							}
						} else if (entity instanceof CandyEntity) {
							Entity _entWithRaid = entity;
							{
								ServerLevel _level = (ServerLevel) _entWithRaid.level();
								Raid nearbyRaid1 = _level.getRaidAt(_entWithRaid.blockPosition());
								if (nearbyRaid1 != null) {
									WaveCount = nearbyRaid1.getGroupsSpawned() + 1;
									TokiSpawnScale = Math.floor(((WaveCount / 2) + 1.5));
								}
							}
						}
					}
				}
			}
			// The wave scale is used only from 3 to 5 inclusive and only while
			// DisableRaidWaveSizeChange is false. Scales of 2, or 6 and above, take the natural
			// height instead.
			if (!(TokiSpawnScale < 3) && !(TokiSpawnScale > 5) && !GtsModVariables.MapVariables.get(world).DisableRaidWaveSizeChange) {
				{
					// On this path the stats below are computed from the local wave scale, not
					// read back from the attribute.
					if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.SCALE))
						_livEntity.getAttribute(Attributes.SCALE).setBaseValue(TokiSpawnScale);
				}
				{
					// Water movement efficiency is scale / 20, e.g. 0.15 at scale 3.
					if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY))
						_livEntity.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY).setBaseValue((TokiSpawnScale / 20));
				}
				{
					// Step height and speed are added to their current base at 1 and 0.05 per
					// scale step, e.g. +3 and +0.15 at scale 3.
					if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
						_livEntity.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(((entity instanceof LivingEntity _livingEntity
								? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.STEP_HEIGHT)
										? _livEntSetLvl0.getAttribute(Attributes.STEP_HEIGHT).getBaseValue()
										: 0.0
								: 0.0) + (1 * TokiSpawnScale)));
				}
				{
					if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
						_livEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(((entity instanceof LivingEntity _livingEntity
								? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)
										? _livEntSetLvl0.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue()
										: 0.0
								: 0.0) + ((0.05) * TokiSpawnScale)));
				}
				{
					// Safe fall distance is 5 per scale step, e.g. 15 at scale 3.
					if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.SAFE_FALL_DISTANCE))
						_livEntity.getAttribute(Attributes.SAFE_FALL_DISTANCE).setBaseValue((5 * TokiSpawnScale));
				}
				{
					// Max health is multiplied by the scale, so a base of 20 at scale 3 becomes
					// 60.
					if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
						_livEntity.getAttribute(Attributes.MAX_HEALTH)
								.setBaseValue(((entity instanceof LivingEntity _livingEntity
										? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.MAX_HEALTH)
												? _livEntSetLvl0.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
												: 0.0
										: 0.0) * TokiSpawnScale));
				}
				{
					// Health reads the already-raised max and multiplies it by the scale again, 60
					// * 3 = 180. LivingEntity.setHealth limits this to the max health, leaving the
					// entity at full health.
					final float _value = (float) ((entity instanceof LivingEntity _livingEntity
							? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.MAX_HEALTH)
									? _livEntSetLvl0.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
									: 0.0
							: 0.0) * TokiSpawnScale);
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth(_value);
				}
			} else {
				{
					// SCALE is set to the world's natural spawn height. Every step below reads the
					// scale back from the attribute, so a mob without SCALE gets 0.0 for those
					// steps.
					if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.SCALE))
						_livEntity.getAttribute(Attributes.SCALE).setBaseValue(GtsModVariables.MapVariables.get(world).GtsNaturalSpawnHeight);
				}
				{
					if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY))
						_livEntity.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY).setBaseValue((GtsModVariables.MapVariables.get(world).GtsNaturalSpawnHeight / 20));
				}
				{
					if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.SAFE_FALL_DISTANCE))
						_livEntity.getAttribute(Attributes.SAFE_FALL_DISTANCE).setBaseValue((5 * (entity instanceof LivingEntity _livingEntity
								? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
										? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue()
										: 0.0
								: 0.0)));
				}
				{
					// Step height and speed rise from their current base by 1 and 0.05 per scale
					// step, e.g. +4 and +0.2 at height 4.
					if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
						_livEntity.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(((entity instanceof LivingEntity _livingEntity
								? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.STEP_HEIGHT)
										? _livEntSetLvl0.getAttribute(Attributes.STEP_HEIGHT).getBaseValue()
										: 0.0
								: 0.0) + (1 * (entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
										? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue()
										: 0.0
										: 0.0))));
				}
				{
					if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
						_livEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(((entity instanceof LivingEntity _livingEntity
								? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)
										? _livEntSetLvl0.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue()
										: 0.0
								: 0.0) + ((0.05) * (entity instanceof LivingEntity _livingEntity
										? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
												? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue()
												: 0.0
										: 0.0))));
				}
				{
					// Max health becomes the scale times its current base, so 20 at height 4 gives
					// 80.
					if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
						_livEntity.getAttribute(Attributes.MAX_HEALTH)
								.setBaseValue(((entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
										? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue()
										: 0.0
										: 0.0)
										* (entity instanceof LivingEntity _livingEntity
												? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.MAX_HEALTH)
														? _livEntSetLvl0.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
														: 0.0
												: 0.0)));
				}
				{
					// As on the raid path, health is the raised max times the scale again, 80 * 4
					// = 320, which setHealth limits to the max.
					final float _value = (float) ((entity instanceof LivingEntity _livingEntity
							? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
									? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue()
									: 0.0
							: 0.0)
							* (entity instanceof LivingEntity _livingEntity
									? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.MAX_HEALTH)
											? _livEntSetLvl0.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
											: 0.0
									: 0.0));
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth(_value);
				}
			}
			// Every server-side call, on either path, ends by storing CanBeFriend as true in the
			// entity's persistent data.
			entity.getPersistentData().putBoolean("CanBeFriend", true);
		}
	}
}
