/*
 * Runs a delayed teleport for an attacker: sourceentity is frozen and turned toward entity, is
 * later moved onto entity's position with a sound and portal particles, and is finally unfrozen.
 * The work is split into an immediate part and two queued tasks, queued with 65 and 130. Both
 * tasks first check that sourceentity is still alive, so a caster that dies in between is neither
 * moved nor released. The persistent "AttackCheck" flag and the AraEntity animation value are set
 * to true and "LongRange" at the start, and are reset to false and "empty" only in the second
 * task.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.entity.AraEntity;
import net.mcreator.gts.procedures.tidy.CommonProcedures;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class AraTeleportProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		sourceentity.getPersistentData().putBoolean("AttackCheck", true);
		if (sourceentity instanceof AraEntity _datEntSet9)
			_datEntSet9.getEntityData().set(AraEntity.DATA_AnimationDecision, ("LongRange"));
		{
			// Motion is cleared and AI is switched off so the mob stays where it is during the
			// wind-up; only the second queued task turns AI back on.
			sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
			if (sourceentity instanceof Mob _entity)
				_entity.setNoAi(true);
		}
		{
			// Faces the target's feet position rather than its eyes, before the pitch goes through
			// clampXRot.
			sourceentity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity.getX()), (entity.getY()), (entity.getZ())));
			CommonProcedures.clampXRot(sourceentity);
		}
		GtsMod.queueServerWork(65, () -> {
			if(sourceentity.isAlive()) {
				{
					Entity _ent = sourceentity;
					// The coordinates are read when the task runs, not when execute was called, so
					// the caster lands wherever the target stands at that moment.
					_ent.teleportTo((entity.getX()), (entity.getY()), (entity.getZ()));
					// A player also needs the move sent over its connection; its current yaw and
					// pitch are kept.
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport((entity.getX()), (entity.getY()), (entity.getZ()), _ent.getYRot(), _ent.getXRot());
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// Volume is the caster's base SCALE value, or 0 for an entity without that
						// attribute, and pitch is fixed at 0.6. The teleport has already happened,
						// so the sound plays at the destination.
						_level.playSound(null, BlockPos.containing(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ()),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.HOSTILE,
								(float) (sourceentity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0), 0.6f);
					} else {
						_level.playLocalSound(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ(),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.enderman.teleport")), SoundSource.HOSTILE,
								(float) (sourceentity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0), 0.6f, false);
					}
				}
				// With base scale s, the burst sits 2s above the feet, has (int)(10s) particles
				// and a spread of s/2 on each axis; for s = 1.5 that is 3 blocks up, 15 particles
				// and 0.75 spread.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.PORTAL, (sourceentity.getX()), (sourceentity.getY() + ((sourceentity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0) * 2d)),
							(sourceentity.getZ()),
							(int) ((sourceentity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0) * 10d),
							((sourceentity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0) / 2d),
							((sourceentity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0) / 2d),
							((sourceentity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0) / 2d), 0);
			}
		});
		GtsMod.queueServerWork(130, () -> {
			if(sourceentity.isAlive()) {
				{
					sourceentity.setDeltaMovement(new Vec3(0, 0, 0));
					if (sourceentity instanceof Mob _entity)
						_entity.setNoAi(false);
				}
				sourceentity.getPersistentData().putBoolean("AttackCheck", false);
				if (sourceentity instanceof AraEntity _datEntSet133)
					_datEntSet133.getEntityData().set(AraEntity.DATA_AnimationDecision, ("empty"));
			}
		});
	}
}
