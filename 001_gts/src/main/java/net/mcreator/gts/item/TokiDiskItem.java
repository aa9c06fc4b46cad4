/*
 * Defines a stackable, uncommon item that a jukebox can play, tied to the jukebox song key
 * gts:toki_disk, and that always renders with the enchantment glint.
 */
package net.mcreator.gts.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class TokiDiskItem extends Item {
	public TokiDiskItem() {
		// Only a registry key is stored here, and the song itself is looked up in the jukebox song
		// registry under the id gts:toki_disk.
		super(
				new Item.Properties().stacksTo(64).rarity(Rarity.UNCOMMON).jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath("gts", "toki_disk"))));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean isFoil(ItemStack itemstack) {
		return true;
	}
}
