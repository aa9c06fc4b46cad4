/*
 *    MCreator note: This file will be REGENERATED on each build.
 */
package net.mcreator.gts.init;

import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredHolder;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;

import net.mcreator.gts.GtsMod;

/**
 * Registers eight sound events in the mod's namespace. Each is a variable-range event whose
 * audible distance grows with the volume it is played at. For every entry the register name and
 * the location path are the same string, and that string is also the key the sound definitions
 * must use.
 */
public class GtsModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, GtsMod.MODID);
	/**
	 * The namespace is written as "gts" rather than GtsMod.MODID, so the event's location matches
	 * the registered id only while the mod id is "gts".
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ARA_BURP = REGISTRY.register("ara_burp", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("gts", "ara_burp")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ARA_SWALLOW = REGISTRY.register("ara_swallow", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("gts", "ara_swallow")));
	/**
	 * Names mix dots and underscores, as in candy.belch beside toki_swallow. Callers and sound
	 * definitions must use each string exactly as written.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CANDY_BELCH = REGISTRY.register("candy.belch", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("gts", "candy.belch")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CANDY_SWALLOW = REGISTRY.register("candy.swallow", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("gts", "candy.swallow")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TOKI_BELCH = REGISTRY.register("toki.belch", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("gts", "toki.belch")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TOKI_LICK = REGISTRY.register("toki.lick", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("gts", "toki.lick")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TOKI_SWALLOW = REGISTRY.register("toki_swallow", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("gts", "toki_swallow")));
	/**
	 * Shares its name with the toki_disk item without conflict, because sounds and items live in
	 * separate registries.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> TOKI_DISK = REGISTRY.register("toki_disk", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("gts", "toki_disk")));
}
