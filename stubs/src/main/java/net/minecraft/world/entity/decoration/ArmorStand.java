// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: an armor stand (a living entity that does nothing).
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
	private final ItemStack[] slots = new ItemStack[EquipmentSlot.values().length];

	public ArmorStand(EntityType<? extends ArmorStand> type, Level level) {
		super(type, level);
		java.util.Arrays.fill(slots, ItemStack.EMPTY);
	}

	public ArmorStand(Level level, double x, double y, double z) {
		this(EntityType.ARMOR_STAND, level);
		setPos(x, y, z);
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slots[slot.ordinal()];
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		// This stores the stack with no equip sound or other checks, unlike Minecraft's
		// setItemSlot.
		slots[slot.ordinal()] = stack;
	}
}
