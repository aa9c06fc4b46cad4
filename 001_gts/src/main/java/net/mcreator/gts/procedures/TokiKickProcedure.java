/*
 * Performs a delayed kick for the source entity. execute stops the source, aims it at the target,
 * sets its busy flag and animation, then queues two server tasks. After 12 ticks it collects
 * entities in a box in front of the source, sized from its scale attribute, and passes each
 * eligible one to applyHit, then plays an impact sound. After 27 ticks it restores AI, clears the
 * flag and resets the animation, so the source stays frozen between the two tasks.
 */
package net.mcreator.gts.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.entity.GtsEntity;
import net.mcreator.gts.entity.HostileGtsEntity;
import net.mcreator.gts.entity.TamedGtsEntity;
import net.mcreator.gts.network.GtsModVariables;
import net.mcreator.gts.procedures.tidy.CommonProcedures;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TokiKickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// This flag is cleared only by the 27-tick task, and that task does its work only while
		// the source is still alive.
		sourceentity.getPersistentData().putBoolean("AttackCheck", true);
		if (sourceentity instanceof GtsEntity _anim)
        _anim.setAnimationDecision("Toki.kick");
  
		// Zeroing velocity and disabling AI keep the source in place for the wind-up before the
		// hit lands.
		sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
		if (sourceentity instanceof Mob _entity)
			_entity.setNoAi(true);
		if (entity != null) {
			sourceentity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(entity.getX(), entity.getY(), entity.getZ()));
		}

		CommonProcedures.clampXRot(sourceentity);
		GtsMod.queueServerWork(12, () -> {
			if (sourceentity.isAlive()) {
				// If the scale attribute is missing, predScale is 0, which gives a zero-size box
				// at the source and zero damage.
				double predScale = sourceentity instanceof LivingEntity _livEnt
						&& _livEnt.getAttributes().hasAttribute(Attributes.SCALE)
								? _livEnt.getAttribute(Attributes.SCALE).getBaseValue(): 0;
				double atkDmg = sourceentity instanceof LivingEntity _livEnt
						&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
								? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue(): 0;
				// The centre sits predScale blocks ahead along the horizontal look direction and
				// 0.4 × predScale up. For example, at scale 4 looking along +x it is (x+4, y+1.6,
				// z), and inflate(3) makes a 6-block cube.
				Vec3 center = new Vec3(sourceentity.getX() + sourceentity.getLookAngle().x * predScale,
						sourceentity.getY() + predScale * 0.4,
						sourceentity.getZ() + sourceentity.getLookAngle().z * predScale);
				// Sorting by distance to the centre makes nearer entities get hit first.
				List<Entity> entities = world
						.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(predScale * 1.5 / 2), e -> true)
						.stream().sorted(Comparator.comparingDouble(candidate -> candidate.distanceToSqr(center))).toList();
				for (Entity entityiterator : entities) {
					// Entities with the giantessfaction tag are never hit. A hostile source hits
					// all others. A tamed source spares its owner only when
					// DisableTamedGiantessFriendlyFire is on. Any other source type hits nothing.
					if (!entityiterator.getType()
							.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("gts:giantessfaction")))
							&& (sourceentity instanceof HostileGtsEntity || (sourceentity instanceof TamedGtsEntity tamed
									&& (tamed.getOwner() != entityiterator || !GtsModVariables.MapVariables.get(world).DisableTamedGiantessFriendlyFire)))) {
						applyHit(world, entityiterator, sourceentity, predScale, atkDmg);
					}
				}
				// The sound plays at the position passed to execute, not at the kick centre, and
				// its volume equals the scale.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.goat.ram_impact")),
								SoundSource.HOSTILE, (float) predScale, 1);
					} else {
						_level.playLocalSound(x, y, z,
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.goat.ram_impact")),
								SoundSource.HOSTILE, (float) predScale, 1, false);
					}
				}
			}
		});
		// This runs 15 ticks after the hit and ends the frozen window.
		GtsMod.queueServerWork(27, () -> {
			if (sourceentity.isAlive()) {
				sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
				if (sourceentity instanceof Mob _entity)
					_entity.setNoAi(false);
				sourceentity.getPersistentData().putBoolean("AttackCheck", false);
				if (sourceentity instanceof GtsEntity _anim)
        			_anim.setAnimationDecision("empty");
			}
		});
	}

	/**
	 * A blocking living target takes half damage from a source with no attacker entity and a
	 * custom death message. Any other target takes full damage credited to the source. Both get
	 * the same knockback.
	 */
	private static void applyHit(LevelAccessor world, Entity target, Entity sourceentity, double predScale, double atkDmg) {
		if ((target instanceof LivingEntity livingTarget && livingTarget.isBlocking())) {
			if (target instanceof LivingEntity _entity) {
				// No entity is attached here, so getEntity and getDirectEntity return null and the
				// message takes the first branch below.
				DamageSource dmgSrc0 = new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK)) {
					public Component getLocalizedDeathMessage(LivingEntity _livingEntity) {
						// The whole sentence, including the target's name, is used as the
						// translation key, so the plain sentence is shown whenever no matching
						// entry exists.
						String translationKey = target.getDisplayName().getString() + " tried and failed to block Toki's kick, and died from embarrassment";  
						if (this.getEntity() == null && this.getDirectEntity() == null) {
							LivingEntity killer = _livingEntity.getKillCredit();
							String deathMessage = translationKey;
							if (killer != null) {
								// The ".player" variant falls back to the plain sentence through
								// translatableWithFallback.
								deathMessage += ".player";
								return Component.translatableWithFallback(deathMessage, translationKey, _livingEntity.getDisplayName(), killer.getDisplayName());
							}
							return Component.translatable(deathMessage, _livingEntity.getDisplayName());
						}
						Component defaultMessage = this.getEntity() == null ? this.getDirectEntity().getDisplayName() : this.getEntity().getDisplayName();
						ItemStack mainHandItem = ItemStack.EMPTY;
						String deathMessage = translationKey;
						if (this.getEntity() instanceof LivingEntity _livingEntity2) {
							mainHandItem = _livingEntity2.getMainHandItem();
						}
						if (!mainHandItem.isEmpty() && mainHandItem.get(DataComponents.CUSTOM_NAME) != null) {
							deathMessage += ".item";
							return Component.translatableWithFallback(deathMessage, translationKey, _livingEntity.getDisplayName(), defaultMessage, mainHandItem.getDisplayName());
						}
						return Component.translatable(deathMessage, _livingEntity.getDisplayName(), defaultMessage);
					}
				};
				// For example, with attack damage 6 and scale 4, a blocking target takes 12 and an
				// unblocked one takes 24.
				_entity.hurt(dmgSrc0, (float) (0.5 * atkDmg * predScale));
			}
			// Knockback scales only the horizontal parts: at scale 4 looking along +x the velocity
			// becomes (4, 0.5, 0).
			target.setDeltaMovement(new Vec3(sourceentity.getLookAngle().x * predScale, 0.5, sourceentity.getLookAngle().z * predScale));
		} else {
			DamageSource dmgSrc1 = new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), sourceentity);
			target.hurt(dmgSrc1, (float) (atkDmg * predScale));
			target.setDeltaMovement(new Vec3(sourceentity.getLookAngle().x * predScale, 0.5, sourceentity.getLookAngle().z * predScale));
		}
	}
}
