// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a text component that can have more text appended.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
	private final ComponentContents contents;
	private final List<Component> siblings = new ArrayList<>();

	public MutableComponent(ComponentContents contents) {
		this.contents = contents;
	}

	@Override
	public ComponentContents getContents() {
		return contents;
	}

	@Override
	public List<Component> getSiblings() {
		return siblings;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(String text) {
		return append(Component.literal(text));
	}

	/**
	 * Gives plain text; Minecraft's toString prints the contents, siblings and style instead.
	 */
	@Override
	public String toString() {
		return getString();
	}
}
