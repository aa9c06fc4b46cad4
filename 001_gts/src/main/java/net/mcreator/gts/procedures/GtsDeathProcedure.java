/*
 * Picks the death animation for the mod's giantess entities, on the server side only: Toki and
 * TamedToki get "Toki.death", while Candy, TamedCandy, Ara, TamedAra and Firefly get "gts.death".
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.entity.AraEntity;
import net.mcreator.gts.entity.CandyEntity;
import net.mcreator.gts.entity.FireflyEntity;
import net.mcreator.gts.entity.TamedAraEntity;
import net.mcreator.gts.entity.TamedCandyEntity;
import net.mcreator.gts.entity.TamedTokiEntity;
import net.mcreator.gts.entity.TokiEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class GtsDeathProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if(!world.isClientSide()) {
			// The checks are separate ifs, not else-ifs. An entity of none of these types gets no
			// animation change, and a null entity returns before any check.
			if (entity instanceof TokiEntity _datEntSet)
				_datEntSet.setAnimationDecision("Toki.death");
			if (entity instanceof TamedTokiEntity _datEntSet)
				_datEntSet.setAnimationDecision("Toki.death");
			if (entity instanceof CandyEntity _datEntSet)
				_datEntSet.setAnimationDecision("gts.death");
			if (entity instanceof TamedCandyEntity _datEntSet)
				_datEntSet.setAnimationDecision("gts.death");
			if (entity instanceof AraEntity _datEntSet)
				_datEntSet.setAnimationDecision("gts.death");
			if (entity instanceof TamedAraEntity _datEntSet)
				_datEntSet.setAnimationDecision("gts.death");
			if (entity instanceof FireflyEntity _datEntSet)
				_datEntSet.setAnimationDecision("gts.death");
		}
	}
}
