/*
 * Forces any player holding this harmful effect into the swimming (crawling) pose on every tick,
 * and releases the pose when the effect expires or is removed. Other living entities carry the
 * effect with no pose change. Both event handlers share one check that clears the pose.
 */
package net.mcreator.gts.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

@EventBusSubscriber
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
		if (livingEntity instanceof Player player)
		{
			player.setForcedPose(Pose.SWIMMING);
		}
		
		// Returning true keeps the effect active.
		return true;
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier)
	{
		return true; //we ALWAYS apply
	}

	// The crawl ends with the effect, whether it runs out or is taken off
	@SubscribeEvent
	public static void onEffectExpired(MobEffectEvent.Expired event)
	{
		endCrawl(event.getEntity(), event.getEffectInstance());
	}

	@SubscribeEvent
	public static void onEffectRemoved(MobEffectEvent.Remove event)
	{
		endCrawl(event.getEntity(), event.getEffectInstance());
	}

	private static void endCrawl(LivingEntity livingEntity, MobEffectInstance effectInstance)
	{
		// Expiry and removal events arrive for every effect, so the type check stops other effects
		// from freeing the pose; the Remove event's instance can be null.
		if (effectInstance != null && effectInstance.getEffect().value() instanceof PinnedMobEffect && livingEntity instanceof Player player)
		{
			player.setForcedPose(null);
		}
	}
}
