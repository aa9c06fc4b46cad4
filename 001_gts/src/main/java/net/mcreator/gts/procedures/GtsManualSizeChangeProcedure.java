/*
 * Lets a creative-mode player resize a mob tagged gts:untamedgiantess by right-clicking it on the
 * server. An enchanted golden apple in the main hand grows the mob by one scale step, and a nether
 * star shrinks it by one. The event handler filters the click by hand and passes the target and
 * the player to execute, which checks the tag, the game mode and the held item. Each step changes
 * the SCALE base value first, then sets step height, speed, safe fall distance, water movement
 * efficiency, max health and health, reading the new scale back where it is used. The held item is
 * not consumed.
 */
package net.mcreator.gts.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class GtsManualSizeChangeProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		if (event.getHand() != event.getEntity().getUsedItemHand())
			return;
		// The clicked entity is passed as the target and the player as the source.
		execute(event, event.getLevel(), event.getTarget(), event.getEntity());
	}

	/**
	 * Nothing changes unless both entities are non-null and the level is server-side.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (!world.isClientSide()) {
			// Only mobs in the untamedgiantess entity-type tag react, and only to a player with
			// the instabuild ability, which creative mode grants.
			if ((entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("gts:untamedgiantess"))))
					&& sourceentity instanceof Player _plr && _plr.getAbilities().instabuild) {
				// Only the main-hand item is checked, so any other item, including one in the off
				// hand, leaves the mob unchanged.
				if ((sourceentity instanceof LivingEntity _living ? _living.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.ENCHANTED_GOLDEN_APPLE) {
					// The cap is tested before the increase, so a scale of 15 still passes and
					// becomes 16. A mob without a SCALE attribute reads 0.0 here.
					if ((entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
							? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue() : 0.0 : 0.0) <= 15) {
						{
							// Scale goes up by one first, so every later step that uses the scale
							// reads this new value back from the attribute.
							if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.SCALE))
								_livEntity.getAttribute(Attributes.SCALE).setBaseValue(((entity instanceof LivingEntity _livingEntity
										? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
												? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue()
												: 0.0
										: 0.0) + 1));
						}
						// Water movement efficiency follows the new scale at 0.05 per step only
						// while the scale is 8 or less, e.g. scale 6 gives 0.3. Above 8 the
						// previous value is kept.
						if (((entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
								? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue() : 0.0 : 0.0) <= 8)) {
							{
								if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY))
									_livEntity.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY)
											.setBaseValue(((entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
													? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue() : 0.0 : 0.0) * 0.05));
							}
						}
						{
							// Step height and movement speed are raised from their current base by
							// 1 and by 0.05. They are not derived from the scale, so repeated
							// growth adds up.
							if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
								_livEntity.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(((entity instanceof LivingEntity _livingEntity
										? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.STEP_HEIGHT)
												? _livEntSetLvl0.getAttribute(Attributes.STEP_HEIGHT).getBaseValue()
												: 0.0
										: 0.0) + 1));
						}
						{
							if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
								_livEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(((entity instanceof LivingEntity _livingEntity
										? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)
												? _livEntSetLvl0.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue()
												: 0.0
										: 0.0) + (0.05)));
						}
						{
							// Safe fall distance is rebuilt as five blocks per scale step, e.g.
							// scale 4 gives 20.
							if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.SAFE_FALL_DISTANCE))
								_livEntity.getAttribute(Attributes.SAFE_FALL_DISTANCE).setBaseValue((5
										* (entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
												? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue() : 0.0 : 0.0)));
						}
						{
							// Max health is rescaled by new scale over old scale, where old is new
							// minus one. Growing from 3 to 4 turns a base of 60 into 60 / 3 * 4 =
							// 80.
							if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
								_livEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(((entity instanceof LivingEntity _livingEntity
										? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.MAX_HEALTH)
												? _livEntSetLvl0.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
												: 0.0
										: 0.0)
										/ ((entity instanceof LivingEntity _livingEntity
												? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
														? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue()
														: 0.0
												: 0.0) - 1)
										* (entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
												? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue() : 0.0 : 0.0)));
						}
						{
							// Health is max health divided and then multiplied by the scale, which
							// equals the new max health, so the mob ends at full health (80 in
							// that example).
							final float _value = (float) ((entity instanceof LivingEntity _livingEntity
									? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.MAX_HEALTH)
											? _livEntSetLvl0.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
											: 0.0
									: 0.0)
									/ (entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
											? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue()
											: 0.0
											: 0.0)
									* (entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
											? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue()
											: 0.0
											: 0.0));
							if (entity instanceof LivingEntity _entity)
								_entity.setHealth(_value);
						}
					}
				} else if ((sourceentity instanceof LivingEntity _living ? _living.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.NETHER_STAR) {
					// Shrinking requires a scale above 1.
					if (((entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
							? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue() : 0.0 : 0.0) > 1)) {
						{
							// Scale drops by one first so that the values below use the reduced
							// scale.
							if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.SCALE))
								_livEntity.getAttribute(Attributes.SCALE).setBaseValue(((entity instanceof LivingEntity _livingEntity
										? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
												? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue()
												: 0.0
										: 0.0) - 1));
						}
						// The same rule applies as on growth: efficiency is scale times 0.05 only
						// at 8 or less, e.g. shrinking 9 to 8 gives 0.4.
						if (((entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
								? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue() : 0.0 : 0.0) <= 8)) {
							{
								if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY))
									_livEntity.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY)
											.setBaseValue(((entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
													? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue() : 0.0 : 0.0) * 0.05));
							}
						}
						{
							// Step height and speed fall by 1 and by 0.05 from their current base,
							// taking back one growth step's increase.
							if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
								_livEntity.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(((entity instanceof LivingEntity _livingEntity
										? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.STEP_HEIGHT)
												? _livEntSetLvl0.getAttribute(Attributes.STEP_HEIGHT).getBaseValue()
												: 0.0
										: 0.0) - 1));
						}
						{
							if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
								_livEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(((entity instanceof LivingEntity _livingEntity
										? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)
												? _livEntSetLvl0.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue()
												: 0.0
										: 0.0) - (0.05)));
						}
						{
							// Safe fall distance is again five times the new scale, e.g. 3 gives
							// 15.
							if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.SAFE_FALL_DISTANCE))
								_livEntity.getAttribute(Attributes.SAFE_FALL_DISTANCE).setBaseValue((5
										* (entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
												? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue() : 0.0 : 0.0)));
						}
						{
							// Here old scale is new plus one, so shrinking 4 to 3 turns a base max
							// health of 80 into 80 / 4 * 3 = 60.
							if (entity instanceof LivingEntity _livEntity && _livEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
								_livEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(((entity instanceof LivingEntity _livingEntity
										? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.MAX_HEALTH)
												? _livEntSetLvl0.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
												: 0.0
										: 0.0)
										/ ((entity instanceof LivingEntity _livingEntity
												? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
														? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue()
														: 0.0
												: 0.0) + 1)
										* (entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
												? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue() : 0.0 : 0.0)));
						}
						{
							// Health is set to the new max health (60 in that example), the same
							// as after growth.
							final float _value = (float) ((entity instanceof LivingEntity _livingEntity
									? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.MAX_HEALTH)
											? _livEntSetLvl0.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
											: 0.0
									: 0.0)
									/ (entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
											? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue()
											: 0.0
											: 0.0)
									* (entity instanceof LivingEntity _livingEntity ? entity instanceof LivingEntity _livEntSetLvl0 && _livEntSetLvl0.getAttributes().hasAttribute(Attributes.SCALE)
											? _livEntSetLvl0.getAttribute(Attributes.SCALE).getBaseValue()
											: 0.0
											: 0.0));
							if (entity instanceof LivingEntity _entity)
								_entity.setHealth(_value);
						}
					}
				}
			}
		}
	}
}
