package net.mcreator.gts.procedures;

import javax.annotation.Nullable;

import net.mcreator.gts.entity.GtsEntity;
import net.mcreator.gts.procedures.tidy.CommonProcedures;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityMountEvent;

/**
 * The throw that a release marks: the grabs and the escapes set the giantess's ThrowingTarget just
 * before the prey stops riding her. The prey is thrown as a knockback hit throws, and is no longer
 * grabbed, so giantesses target it again. A rider that was never grabbed, such as an owner riding his
 * tamed giantess, gets off as usual.
 */
@EventBusSubscriber
public class GtsDismountProcedure {
	@SubscribeEvent
	public static void onEntityMount(EntityMountEvent event) {
		if (event.isDismounting())
			execute(event, event.getLevel(), event.getEntityMounting(), event.getEntityBeingMounted());
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || !(sourceentity instanceof GtsEntity gts) || !gts.getPersistentData().getBoolean("ThrowingTarget")
				|| !entity.getPersistentData().getBoolean("BeingGrabbed"))
			return;
		gts.getPersistentData().putBoolean("ThrowingTarget", false);
		entity.getPersistentData().putBoolean("BeingGrabbed", false);
		CommonProcedures.knockback(entity, gts);
	}
}
