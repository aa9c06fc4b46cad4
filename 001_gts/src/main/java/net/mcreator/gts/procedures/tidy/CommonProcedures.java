/*
 * Combat helpers for giantess mobs. clampXRot limits an entity's pitch. aoeAttack and
 * pinningAttack share the same target search: a cube placed ahead of and above the predator, sized
 * by its SCALE attribute, and walked nearest-first. Giantess-faction entities, the predator itself
 * and, when friendly fire is disabled, a tamed mob's owner are skipped. Hits deal attack damage
 * times scale; aoeAttack can add knockback, and pinningAttack forces players into the swimming
 * pose instead.
 */
package net.mcreator.gts.procedures.tidy;

import java.util.Comparator;
import java.util.List;

import net.mcreator.gts.entity.HostileGtsEntity;
import net.mcreator.gts.entity.TamedGtsEntity;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Miscellaneous procedures not directly related to vore.
 */
public class CommonProcedures {

	// This prevents an entity from looking too far up or down.
	public static void clampXRot(Entity sourceentity) {
		// Pitch is negative when looking up, so the limit is applied on both sides: -50 becomes
		// -35, 40 becomes 35, and 10 is left unchanged.
		final float xRotLimit = -35f;
		
		if (sourceentity.getXRot() < xRotLimit) {
			sourceentity.setYRot(sourceentity.getYRot());
			sourceentity.setXRot(xRotLimit);
			// Body and head yaw are aligned with the entity's own yaw, and the previous-tick
			// values are overwritten too so that no leftover angle is carried between ticks.
			sourceentity.setYBodyRot(sourceentity.getYRot());
			sourceentity.setYHeadRot(sourceentity.getYRot());
			sourceentity.yRotO = sourceentity.getYRot();
			sourceentity.xRotO = sourceentity.getXRot();
			
			// Living entities keep separate previous body and head yaw, so those are synced as
			// well.
			if (sourceentity instanceof LivingEntity _entity) {
				_entity.yBodyRotO = _entity.getYRot();
				_entity.yHeadRotO = _entity.getYRot();
			}
		} else if (sourceentity.getXRot() > -xRotLimit) {
			// Mirror of the branch above for looking too far down, snapping pitch to +35.
			sourceentity.setYRot(sourceentity.getYRot());
			sourceentity.setXRot(-xRotLimit);
			sourceentity.setYBodyRot(sourceentity.getYRot());
			sourceentity.setYHeadRot(sourceentity.getYRot());
			sourceentity.yRotO = sourceentity.getYRot();
			sourceentity.xRotO = sourceentity.getXRot();
			
			if (sourceentity instanceof LivingEntity _entity) {
				_entity.yBodyRotO = _entity.getYRot();
				_entity.yHeadRotO = _entity.getYRot();
			}
		}
	}
	
	/**
	 * Shared AOE attack used by giantess mobs; giantess-faction entities are not hit.
	 */
	public static void aoeAttack(LevelAccessor world, Mob pred, double centerShiftXZ, double centerShiftY, double inflate, double inflateMin, boolean applyKnockback) {
		// With no SCALE attribute the scale is 0, which puts the centre at the mob's feet and
		// shrinks the box to inflateMin/2 per side. Example: scale 2, centerShiftXZ 1.5, looking
		// along +x gives a centre 3 blocks ahead; inflate 4 and inflateMin 1 grow each side by
		// (8+1)/2 = 4.5.
		double predScale = pred.getAttributes().hasAttribute(Attributes.SCALE) ? pred.getAttribute(Attributes.SCALE).getBaseValue() : 0;
		Vec3 _center = new Vec3(pred.getX() + pred.getLookAngle().x * predScale * centerShiftXZ, pred.getY() + predScale * centerShiftY, pred.getZ() + pred.getLookAngle().z * predScale * centerShiftXZ);
		// The box is a cube grown from a single point, and squared distance orders the targets
		// nearest first.
		List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((predScale * inflate + inflateMin) / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
		for (Entity entityiterator : _entfound) {
			// A predator that is neither HostileGtsEntity nor TamedGtsEntity passes no target. A
			// tamed predator hits its owner only while DisableTamedGiantessFriendlyFire is false.
			if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("gts:giantessfaction")))
					&& (pred instanceof HostileGtsEntity || (pred instanceof TamedGtsEntity tamed && (tamed.getOwner() != entityiterator || !GtsModVariables.MapVariables.get(world).DisableTamedGiantessFriendlyFire)))
					&& pred != entityiterator) {
				applyHit(world, entityiterator, pred, applyKnockback);
			}
		}
	}

	/**
	 * Same centre, box and target filter as aoeAttack, but each target gets the pinning hit and no
	 * knockback.
	 */
	public static void pinningAttack(LevelAccessor world, Mob pred, double centerShiftXZ, double centerShiftY, double inflate, double inflateMin) {
		double predScale = pred.getAttributes().hasAttribute(Attributes.SCALE) ? pred.getAttribute(Attributes.SCALE).getBaseValue() : 0;
		Vec3 _center = new Vec3(pred.getX() + pred.getLookAngle().x * predScale * centerShiftXZ, pred.getY() + predScale * centerShiftY, pred.getZ() + pred.getLookAngle().z * predScale * centerShiftXZ);
		List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((predScale * inflate + inflateMin) / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
		for (Entity entityiterator : _entfound) {
			if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE,
					ResourceLocation.parse("gts:giantessfaction"))) && (pred instanceof HostileGtsEntity || (pred instanceof TamedGtsEntity tamed && (tamed.getOwner() != entityiterator
					|| !GtsModVariables.MapVariables.get(world).DisableTamedGiantessFriendlyFire))) && pred != entityiterator) {
				applyPinningHit(world, entityiterator, pred);
			}
		}
	}


	private static void applyHit(LevelAccessor world, Entity target, Mob pred, boolean applyKnockback) {
		double predScale = pred.getAttributes().hasAttribute(Attributes.SCALE) ? pred.getAttribute(Attributes.SCALE).getBaseValue() : 0;
		double atkDmg = pred.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? pred.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0;
		// Damage is attack damage times scale, so 5 damage at scale 3 deals 15, and a mob without
		// SCALE deals 0.
		target.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), pred), (float) (atkDmg * predScale));
		if (applyKnockback) {
			knockback(target, pred);
		}
	}

	/**
	 * Sets rather than adds to the target's motion: horizontal speed is the look direction times
	 * scale, and vertical speed is a fixed 0.5.
	 */
	public static void knockback(Entity target, Mob pred) {
		double predScale = pred.getAttributes().hasAttribute(Attributes.SCALE) ? pred.getAttribute(Attributes.SCALE).getBaseValue() : 0;
		target.setDeltaMovement(new Vec3(pred.getLookAngle().x * predScale, 0.5, pred.getLookAngle().z * predScale));
	}

	private static void applyPinningHit(LevelAccessor world, Entity target, Mob pred) {
		double predScale = pred.getAttributes().hasAttribute(Attributes.SCALE) ? pred.getAttribute(Attributes.SCALE).getBaseValue() : 0;

		double atkDmg = pred.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? pred.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0;

		target.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), pred), (float) (atkDmg * predScale));

		if (target instanceof Player player) {
			// Only players are forced into the swimming pose; other targets just take the damage.
			player.setForcedPose(Pose.SWIMMING);
		}
	}

}
