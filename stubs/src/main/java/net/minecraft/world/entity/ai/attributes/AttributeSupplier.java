// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the attributes an entity type has, with their base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeSupplier {
	private final Map<Holder<Attribute>, Double> baseValues;

	AttributeSupplier(Map<Holder<Attribute>, Double> baseValues) {
		this.baseValues = Map.copyOf(baseValues);
	}

	public static Builder builder() {
		return new Builder();
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return baseValues.containsKey(attribute);
	}

	/**
	 * A missing attribute unboxes a null base value and throws here, unlike Minecraft, which
	 * returns null for it.
	 */
	AttributeInstance createInstance(Holder<Attribute> attribute) {
		AttributeInstance instance = new AttributeInstance(attribute);
		instance.setBaseValue(baseValues.get(attribute));
		return instance;
	}

	Iterable<Holder<Attribute>> attributes() {
		return baseValues.keySet();
	}

	public static class Builder {
		private final Map<Holder<Attribute>, Double> baseValues = new LinkedHashMap<>();

		public Builder add(Holder<Attribute> attribute) {
			return add(attribute, attribute.value().getDefaultValue());
		}

		public Builder add(Holder<Attribute> attribute, double value) {
			baseValues.put(attribute, value);
			return this;
		}

		public AttributeSupplier build() {
			return new AttributeSupplier(baseValues);
		}
	}
}
