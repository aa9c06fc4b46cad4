/*
 * Tells whether an entity shows the giantess spit overlay: true only for a LivingEntity that
 * currently has GIANTESS_SPIT_OVERLAY_EFFECT, and false for null or for any non-living entity.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.init.GtsModMobEffects;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class GiantessSpitOverlayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (new Object() {
			public boolean checkEffect(Entity _ent, Holder<MobEffect> effect) {
				return _ent instanceof LivingEntity _livingEntity ? _livingEntity.hasEffect(effect) : false;
			}
		}.checkEffect(entity, GtsModMobEffects.GIANTESS_SPIT_OVERLAY_EFFECT));
	}
}
