/*
 * On the server, keeps a mob that has a target and is not an asleep GtsEntity facing that target.
 * It drops the target when the target's type is in the gts:giantessfaction entity-type tag or the
 * target carries the BeingGrabbed flag. Every fourth call it hands the current target to the
 * GtsEntity ranged/breach routine, paced by the GtsRangedTickTimer countdown kept in the entity's
 * persistent data.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.entity.GtsEntity;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class GtsTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity Target = null;
		if (!world.isClientSide()) {
			if (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) != null)
					&& (!(entity instanceof GtsEntity gtsEntity && gtsEntity.isAsleep()))) {
				Target = entity instanceof Mob _entGetTarget1 ? _entGetTarget1.getTarget() : null;
				// Turning is skipped when the map-wide DisableLockOnTarget flag is set or the
				// mob's AI is switched off.
				if (!GtsModVariables.MapVariables.get(world).DisableLockOnTarget
						&& (!(entity instanceof Mob _mobNav && _mobNav.isNoAi()))) {
					entity.lookAt(EntityAnchorArgument.Anchor.EYES,
							new Vec3((Target.getX()), (Target.getY()), (Target.getZ())));
				}
				if (Target.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("gts:giantessfaction")))
						|| (Target.getPersistentData().getBoolean("BeingGrabbed"))) {
					if (entity instanceof Mob _entity) {
						_entity.setTarget(null);
					}
				}
				// Ranged/breach check runs once every few ticks
				if (entity.getPersistentData().getDouble("GtsRangedTickTimer") <= 0) {
					// The target passed here is read again, so after the clearing above it can be
					// null.
					if ((entity instanceof Mob && entity instanceof GtsEntity && !(entity instanceof Mob _mobNav && _mobNav.isNoAi()))) {
						((GtsEntity) (entity)).runRangeAndBreachProcedure(world, (entity instanceof Mob _entGetTarget ? _entGetTarget.getTarget() : null), (Mob) entity);
					}
					// A missing key reads as 0, so the first call runs at once; then 3, 2 and 1
					// are counted down before the next run, giving one run per four calls.
					entity.getPersistentData().putDouble("GtsRangedTickTimer", 3);
				} else {
					entity.getPersistentData()
							.putDouble("GtsRangedTickTimer", (entity.getPersistentData().getDouble("GtsRangedTickTimer") - 1));
				}
			}
		}
	}
}
