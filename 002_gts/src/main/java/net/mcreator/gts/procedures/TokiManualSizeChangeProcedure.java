/*
 * The size change has two entry points: an event form that filters by hand, and a public form with
 * no event. Both go to one private method, which checks side, target type and creative mode, then
 * picks grow or shrink by the main-hand item. After the scale changes by one, movement speed, safe
 * fall distance, max health and current health are all set again from the new scale.
 */
package net.mcreator.gts.procedures;

import javax.annotation.Nullable;

import net.mcreator.gts.entity.TokiEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

// Not subscribed: GtsManualSizeChangeProcedure handles the click for every untamed giantess, so one
// click changes the size once. This stays callable through execute(world, entity, sourceentity).
public class TokiManualSizeChangeProcedure {
	/**
	 * Returns unless the event's hand is the player's used-item hand, so of the two per-hand
	 * events at most one gets through.
	 */
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		if (event.getHand() != event.getEntity().getUsedItemHand())
			return;
		execute(event, event.getLevel(), event.getTarget(), event.getEntity());
	}

	/**
	 * Passes a null event; the private method never reads it, so both entry points act the same.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	// Creative players grow a Toki with an enchanted golden apple (up to scale 16) or shrink it with a nether star (down to scale 1)
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Runs only on the server, and only when a Toki is the target and the clicker is a
		// creative player.
		if (!world.isClientSide() && entity instanceof TokiEntity && sourceentity instanceof Player && (((Player) sourceentity).getAbilities().instabuild)) {
			if ((((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == Items.ENCHANTED_GOLDEN_APPLE)) {
				// Checks 15 or less before adding 1, so 15 becomes 16 and 16 is refused. A missing
				// SCALE attribute reads as 0 and passes this check, but then the set step below is
				// skipped.
				if (((entity instanceof LivingEntity _livingSource ? _livingSource.getAttributes().hasAttribute(Attributes.SCALE)
						? _livingSource.getAttribute(Attributes.SCALE).getBaseValue() : 0 : 0) <= 15)) {
					if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.SCALE))
						_livingEntity.getAttribute(Attributes.SCALE).setBaseValue((entity instanceof LivingEntity _livingSource && _livingSource.getAttributes().hasAttribute(Attributes.SCALE)
								? _livingSource.getAttribute(Attributes.SCALE).getBaseValue() : 0) + 1);
					// The derived stats read SCALE after it has just been changed, so they follow
					// the new size; moving them above the scale write would use the old size.
					// Example: going from 3 to 4 gives speed 0.25 + 0.05 * 4 = 0.45, safe fall 20,
					// and max health 400.
					if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
						_livingEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25 + 0.05
								* (entity instanceof LivingEntity _livingSource && _livingSource.getAttributes().hasAttribute(Attributes.SCALE) ? _livingSource.getAttribute(Attributes.SCALE).getBaseValue() : 0));
					if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.SAFE_FALL_DISTANCE))
						_livingEntity.getAttribute(Attributes.SAFE_FALL_DISTANCE).setBaseValue(5 * (entity instanceof LivingEntity _livingSource && _livingSource.getAttributes().hasAttribute(Attributes.SCALE)
								? _livingSource.getAttribute(Attributes.SCALE).getBaseValue() : 0));
					if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
						_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((entity instanceof LivingEntity _livingSource && _livingSource.getAttributes().hasAttribute(Attributes.SCALE)
								? _livingSource.getAttribute(Attributes.SCALE).getBaseValue() : 0) * 100);
					// Health is set after max health, because setHealth clamps to the current
					// maximum and would otherwise be capped at the old value.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livingSource && _livingSource.getAttributes().hasAttribute(Attributes.SCALE)
								? _livingSource.getAttribute(Attributes.SCALE).getBaseValue() : 0) * 100));
				}
			} else if ((((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == Items.NETHER_STAR)) {
				// Checks greater than 1 before taking 1 away, so 2 becomes 1 and 1 is refused. At
				// scale 1 the stats become speed 0.30, safe fall 5, and health 100.
				if (((entity instanceof LivingEntity _livingSource ? _livingSource.getAttributes().hasAttribute(Attributes.SCALE)
						? _livingSource.getAttribute(Attributes.SCALE).getBaseValue() : 0 : 0) > 1)) {
					if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.SCALE))
						_livingEntity.getAttribute(Attributes.SCALE).setBaseValue((entity instanceof LivingEntity _livingSource && _livingSource.getAttributes().hasAttribute(Attributes.SCALE)
								? _livingSource.getAttribute(Attributes.SCALE).getBaseValue() : 0) - 1);
					if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
						_livingEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25 + 0.05
								* (entity instanceof LivingEntity _livingSource && _livingSource.getAttributes().hasAttribute(Attributes.SCALE) ? _livingSource.getAttribute(Attributes.SCALE).getBaseValue() : 0));
					if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.SAFE_FALL_DISTANCE))
						_livingEntity.getAttribute(Attributes.SAFE_FALL_DISTANCE).setBaseValue(5 * (entity instanceof LivingEntity _livingSource && _livingSource.getAttributes().hasAttribute(Attributes.SCALE)
								? _livingSource.getAttribute(Attributes.SCALE).getBaseValue() : 0));
					if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
						_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((entity instanceof LivingEntity _livingSource && _livingSource.getAttributes().hasAttribute(Attributes.SCALE)
								? _livingSource.getAttribute(Attributes.SCALE).getBaseValue() : 0) * 100);
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livingSource && _livingSource.getAttributes().hasAttribute(Attributes.SCALE)
								? _livingSource.getAttribute(Attributes.SCALE).getBaseValue() : 0) * 100));
				}
			}
		}
	}
}
