package net.mcreator.gts.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;

public class PinnedMobEffect extends MobEffect
{
	// Sets the effect and color
	public PinnedMobEffect()
	{
		super(MobEffectCategory.HARMFUL, -1); 
	}

	// Makes the player crawl
	@Override
	public boolean applyEffectTick(LivingEntity livingEntity, int amplifier)
	{
		// Only players get the forced pose; other entities keep the effect without crawling.
		if (livingEntity instanceof Player player)
		{
			player.setForcedPose(Pose.SWIMMING);
		}
		
		// Returning true keeps the effect active; false would remove it.
		return true;
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier)
	{
		return true; //we ALWAYS apply
	}
}
