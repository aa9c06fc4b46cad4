// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the vanilla sounds the mod plays, registered under their vanilla ids.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	/**
	 * A plain SoundEvent here; Minecraft's GENERIC_EXPLODE is a registry holder.
	 */
	public static final SoundEvent GENERIC_EXPLODE = register("entity.generic.explode");
	public static final SoundEvent GOAT_RAM_IMPACT = register("entity.goat.ram_impact");
	public static final SoundEvent WITCH_THROW = register("entity.witch.throw");
	public static final SoundEvent MACE_SMASH_GROUND_HEAVY = register("item.mace.smash_ground_heavy");
	public static final SoundEvent ENDERMAN_TELEPORT = register("entity.enderman.teleport");
	public static final SoundEvent PLAYER_ATTACK_SWEEP = register("entity.player.attack.sweep");

	private static SoundEvent register(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}
}
