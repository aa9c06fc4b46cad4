// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a player's items: 36 main slots (0-8 the hotbar), 4 armor, 1 off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = emptyList(36);
	public final List<ItemStack> armor = emptyList(4);
	public final List<ItemStack> offhand = emptyList(1);
	public int selected;
	public final Player player;

	public Inventory(Player player) {
		this.player = player;
	}

	private static List<ItemStack> emptyList(int size) {
		ItemStack[] stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.EMPTY);
		return Arrays.asList(stacks);
	}

	/** The hotbar stack the player holds. */
	public ItemStack getSelected() {
		return items.get(selected);
	}

	public int getContainerSize() {
		return items.size() + armor.size() + offhand.size();
	}

	/** Slots 0-35 are the main items, 36-39 the armor, 40 the off hand. */
	public ItemStack getItem(int slot) {
		return listFor(slot).get(indexIn(slot));
	}

	public void setItem(int slot, ItemStack stack) {
		listFor(slot).set(indexIn(slot), stack);
	}

	private List<ItemStack> listFor(int slot) {
		return slot < items.size() ? items : slot < items.size() + armor.size() ? armor : offhand;
	}

	private int indexIn(int slot) {
		return slot < items.size() ? slot : slot < items.size() + armor.size() ? slot - items.size() : slot - items.size() - armor.size();
	}

	public void clearContent() {
		for (int i = 0; i < getContainerSize(); i++)
			setItem(i, ItemStack.EMPTY);
	}
}
