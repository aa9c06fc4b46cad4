// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a translation key with its arguments, looked up in the language file.
package net.minecraft.network.chat.contents;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
	private final String key;
	private final String fallback;
	private final Object[] args;

	public TranslatableContents(String key, Object[] args) {
		this(key, null, args);
	}

	/** A missing key shows the fallback (if there is one) in its place. */
	public TranslatableContents(String key, String fallback, Object[] args) {
		this.key = key;
		this.fallback = fallback;
		this.args = args;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String resolve() {
		String pattern = fallback != null ? Language.getInstance().getOrDefault(key, fallback) : Language.getInstance().getOrDefault(key);
		if (args.length == 0)
			return pattern;
		Object[] shown = new Object[args.length];
		for (int i = 0; i < args.length; i++)
			shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
		try {
			return String.format(pattern, shown);
		} catch (java.util.IllegalFormatException e) {
			return pattern;
		}
	}
}
