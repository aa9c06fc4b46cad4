// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a piece of chat or screen text.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * This stub keeps no Style (color, bold, click actions), unlike Minecraft's Component, which
 * carries one.
 */
public interface Component {
	ComponentContents getContents();

	java.util.List<Component> getSiblings();

	default String getString() {
		StringBuilder sb = new StringBuilder(getContents().resolve());
		for (Component sibling : getSiblings())
			sb.append(sibling.getString());
		return sb.toString();
	}

	static MutableComponent literal(String text) {
		return new MutableComponent(new ComponentContents.Literal(text));
	}

	static MutableComponent empty() {
		return literal("");
	}

	static MutableComponent translatable(String key) {
		return new MutableComponent(new TranslatableContents(key, new Object[0]));
	}

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(new TranslatableContents(key, args));
	}

	static MutableComponent translatableWithFallback(String key, String fallback, Object... args) {
		return new MutableComponent(new TranslatableContents(key, fallback, args));
	}
}
