// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: all the attribute instances of one entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;

public class AttributeMap {
	private final Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		for (Holder<Attribute> attribute : supplier.attributes())
			instances.put(attribute, supplier.createInstance(attribute));
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return instances.containsKey(attribute);
	}

	@Nullable
	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return instances.get(attribute);
	}

	/** The base values, by attribute; modifiers are not kept. */
	public CompoundTag save() {
		// This stub writes a CompoundTag keyed by each attribute's description id, unlike
		// Minecraft, whose save returns a ListTag keyed by the attribute's registry id.
		CompoundTag tag = new CompoundTag();
		instances.forEach((attribute, instance) -> tag.putDouble(attribute.value().getDescriptionId(), instance.getBaseValue()));
		return tag;
	}

	public void load(CompoundTag tag) {
		instances.forEach((attribute, instance) -> {
			if (tag.contains(attribute.value().getDescriptionId()))
				instance.setBaseValue(tag.getDouble(attribute.value().getDescriptionId()));
		});
	}

	public double getValue(Holder<Attribute> attribute) {
		AttributeInstance instance = instances.get(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.value().getDescriptionId());
		return instance.getValue();
	}
}
