/*
 * In creative mode, a server-side right click on a TokiEntity grows or shrinks it by one scale
 * step depending on the held item, then recomputes its speed and health from the new scale. An
 * enchanted golden apple adds 1 to base SCALE, while a nether star subtracts 1 only while the
 * scale is above 1. After either change, movement speed becomes 0.25 + 0.05 × scale, max health
 * becomes 100 × scale, and current health is set to that same value. Both public entry points
 * funnel into the private execute.
 */
package net.mcreator.gts.procedures;

import javax.annotation.Nullable;

import net.mcreator.gts.entity.TokiEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

// Not subscribed: GtsManualSizeChangeProcedure handles the click for every untamed giantess, so one
// click changes the size once. This stays callable through execute(world, entity, sourceentity).
public class TokiSizeChangeTestProcedure {
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// Events for a hand other than the one getUsedItemHand reports return here, so only one
		// hand's event applies the change.
		if (event.getHand() != event.getEntity().getUsedItemHand())
			return;
		execute(event, event.getLevel(), event.getTarget(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// Passes a null event, which the private method never reads.
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Nothing happens unless this runs server side, the target is a TokiEntity, and the
		// clicker is a Player with instabuild (creative) abilities.
		if (!world.isClientSide() && entity instanceof TokiEntity && sourceentity instanceof Player player && player.getAbilities().instabuild) {
			// The item is read from the main hand only, whichever hand the event was for.
			if (((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.ENCHANTED_GOLDEN_APPLE)) {
				if (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.getAttributes().hasAttribute(Attributes.SCALE)) {
					{
						// The scale rises by exactly 1 per click, for example 2 to 3; there is no
						// upper bound here.
						AttributeInstance _ai = ((LivingEntity) entity).getAttribute(Attributes.SCALE);
						if (_ai != null)
							_ai.setBaseValue(((entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.SCALE))
									? _livingEntity.getAttribute(Attributes.SCALE).getBaseValue()
									: 0) + 1);
					}
				}
				// Speed is computed after the scale write, so it reads the new scale: at scale 3
				// the base speed is 0.25 + 0.15 = 0.40.
				if (entity instanceof LivingEntity _livingEntity7 && _livingEntity7.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)) {
					{
						AttributeInstance _ai = ((LivingEntity) entity).getAttribute(Attributes.MOVEMENT_SPEED);
						if (_ai != null)
							_ai.setBaseValue(0.25 + 0.05 * ((entity instanceof LivingEntity _livingEntity5 && _livingEntity5.getAttributes().hasAttribute(Attributes.SCALE))
									? _livingEntity5.getAttribute(Attributes.SCALE).getBaseValue()
									: 0));
					}
				}
				if (entity instanceof LivingEntity _livingEntity10 && _livingEntity10.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
					{
						AttributeInstance _ai = ((LivingEntity) entity).getAttribute(Attributes.MAX_HEALTH);
						// Max health is set before health so that setHealth, which clamps to max
						// health, is not capped by the old smaller maximum; at scale 3 this is
						// 300.
						if (_ai != null)
							_ai.setBaseValue(100
									* ((entity instanceof LivingEntity _livingEntity8 && _livingEntity8.getAttributes().hasAttribute(Attributes.SCALE))
											? _livingEntity8.getAttribute(Attributes.SCALE).getBaseValue()
											: 0));
					}
				}
				if (entity instanceof LivingEntity _livingEntity12) {
					{
						float _setval = (float) (100 * ((entity instanceof LivingEntity _livingEntity11 && _livingEntity11.getAttributes().hasAttribute(Attributes.SCALE))
								? _livingEntity11.getAttribute(Attributes.SCALE).getBaseValue()
								: 0));
						// Health is filled to the new maximum, so growing also fully heals the
						// entity.
						_livingEntity12.setHealth(_setval);
					}
				}
			} else if (((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.NETHER_STAR) && ((entity instanceof LivingEntity _livingEntity3 && _livingEntity3.getAttributes().hasAttribute(Attributes.SCALE))
					? _livingEntity3.getAttribute(Attributes.SCALE).getBaseValue()
					: 0) > 1) {
				// This branch was entered only with scale above 1, so shrinking stops at 1; for
				// example 2 becomes 1.
				if (entity instanceof LivingEntity _livingEntity13 && _livingEntity13.getAttributes().hasAttribute(Attributes.SCALE)) {
					{
						AttributeInstance _ai = ((LivingEntity) entity).getAttribute(Attributes.SCALE);
						if (_ai != null)
							_ai.setBaseValue(((entity instanceof LivingEntity _livingEntity9 && _livingEntity9.getAttributes().hasAttribute(Attributes.SCALE))
									? _livingEntity9.getAttribute(Attributes.SCALE).getBaseValue()
									: 0) - 1);
					}
				}
				if (entity instanceof LivingEntity _livingEntity18 && _livingEntity18.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)) {
					{
						AttributeInstance _ai = ((LivingEntity) entity).getAttribute(Attributes.MOVEMENT_SPEED);
						// Uses the reduced scale: at scale 1 the speed is 0.25 + 0.05 = 0.30.
						if (_ai != null)
							_ai.setBaseValue(0.25 + 0.05 * ((entity instanceof LivingEntity _livingEntity16 && _livingEntity16.getAttributes().hasAttribute(Attributes.SCALE))
									? _livingEntity16.getAttribute(Attributes.SCALE).getBaseValue()
									: 0));
					}
				}
				if (entity instanceof LivingEntity _livingEntity22 && _livingEntity22.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
					{
						AttributeInstance _ai = ((LivingEntity) entity).getAttribute(Attributes.MAX_HEALTH);
						// Again set before health so the clamp in setHealth uses the new maximum;
						// at scale 1 this is 100.
						if (_ai != null)
							_ai.setBaseValue(100
									* ((entity instanceof LivingEntity _livingEntity20 && _livingEntity20.getAttributes().hasAttribute(Attributes.SCALE))
											? _livingEntity20.getAttribute(Attributes.SCALE).getBaseValue()
											: 0));
					}
				}
				if (entity instanceof LivingEntity _livingEntity24) {
					{
						float _setval = (float) (100 * ((entity instanceof LivingEntity _livingEntity23 && _livingEntity23.getAttributes().hasAttribute(Attributes.SCALE))
								? _livingEntity23.getAttribute(Attributes.SCALE).getBaseValue()
								: 0));
						// Health is set to 100 × scale, so shrinking also leaves the entity at
						// full health, even if it was hurt.
						_livingEntity24.setHealth(_setval);
					}
				}
			}
		}
	}
}
