/*
 * Returns true only for a living entity that has the Toki spit overlay effect; null or non-living
 * entities give false.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.init.GtsModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TokiSpitOverlayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(GtsModMobEffects.TOKI_SPIT_OVERLAY_POTION_EFFECT) : false);
	}
}
