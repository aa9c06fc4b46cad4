/*
 * On the server, a Toki's synced animation value is set to "death"; a null entity, a client world
 * or any other entity type does nothing.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.entity.TokiEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TokiDeathProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.isClientSide() && entity instanceof TokiEntity _datEntSetS)
			_datEntSetS.getEntityData().set(TokiEntity.DATA_AnimationDecision, "death");
	}
}
