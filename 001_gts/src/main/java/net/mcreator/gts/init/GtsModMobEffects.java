/*
 *    MCreator note: This file will be REGENERATED on each build.
 */
package net.mcreator.gts.init;

import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredHolder;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;

import net.mcreator.gts.potion.PinnedMobEffect;
import net.mcreator.gts.GtsMod;

public class GtsModMobEffects {
	/**
	 * The effects exist only once this register is attached to the mod event bus.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, GtsMod.MODID);
	/**
	 * Carries no attribute modifiers, so applying it changes no attribute by itself.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> GTS_TIMER = REGISTRY.register("gts_timer", () -> new MobEffect(MobEffectCategory.NEUTRAL, -1) {
	});
	// Each level of the effect takes another quarter off the bearer's scale while it lasts.
	public static final DeferredHolder<MobEffect, MobEffect> GTS_SHRINK_EFFECT = REGISTRY.register("gts_shrink_effect", () -> new MobEffect(MobEffectCategory.HARMFUL, -6710785) {
	}.addAttributeModifier(Attributes.SCALE, ResourceLocation.fromNamespaceAndPath(GtsMod.MODID, "effect.gts_shrink_effect"), -0.25, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
	/**
	 * Both spit overlay effects are harmful but carry no modifiers, so neither changes any
	 * attribute by itself.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> GIANTESS_SPIT_OVERLAY_EFFECT = REGISTRY.register("giantess_spit_overlay_effect", () -> new MobEffect(MobEffectCategory.HARMFUL, -1) {
	});
	public static final DeferredHolder<MobEffect, MobEffect> TOKI_SPIT_OVERLAY_POTION_EFFECT = REGISTRY.register("toki_spit_overlay_potion_effect", () -> new MobEffect(MobEffectCategory.HARMFUL, -1) {
	});
	/**
	 * The only effect whose behaviour is defined in a class of its own.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> PINNED = REGISTRY.register("pinned", () -> new PinnedMobEffect());
}
