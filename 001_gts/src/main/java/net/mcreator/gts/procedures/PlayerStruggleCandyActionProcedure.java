package net.mcreator.gts.procedures;

import net.mcreator.gts.entity.GtsEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class PlayerStruggleCandyActionProcedure {
	/**
	 * Ends a grab when the prey struggles free: Candy plays her angry escape animation, and the rest
	 * is the escape every giantess shares.
	 */
	public static void execute(LevelAccessor world, Entity gts, Entity player) {
		if (gts == null || player == null)
			return;
		if (gts instanceof GtsEntity _gts)
			_gts.setAnimationDecision("candy.angry");
		PlayerStruggleAraActionProcedure.releasePrey(world, gts, player);
	}
}
