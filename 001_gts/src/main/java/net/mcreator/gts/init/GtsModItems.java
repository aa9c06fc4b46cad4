/*
 *    MCreator note: This file will be REGENERATED on each build.
 */
package net.mcreator.gts.init;

import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredItem;

import net.minecraft.world.item.Item;

import net.mcreator.gts.item.TokiDiskItem;
import net.mcreator.gts.item.TokiCrystalItem;
import net.mcreator.gts.GtsMod;

/**
 * Registers the mod's two items in a deferred item register keyed by the mod id. The holders
 * resolve to real items only after this register has been attached to the mod event bus and
 * registration has run.
 */
public class GtsModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems(GtsMod.MODID);
	public static final DeferredItem<Item> TOKI_CRYSTAL = REGISTRY.register("toki_crystal", TokiCrystalItem::new);
	public static final DeferredItem<Item> TOKI_DISK = REGISTRY.register("toki_disk", TokiDiskItem::new);
}
