// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the en_us translations, read from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.ClasspathFiles;

/**
 * Reads every matching en_us file once, on first use, into one table; a key missing from it
 * translates to itself.
 */
public class Language {
	private static Language instance;
	private final Map<String, String> table = new HashMap<>();

	public static synchronized Language getInstance() {
		if (instance == null)
			instance = load();
		return instance;
	}

	private static Language load() {
		Language language = new Language();
		// Each mod ships its file under its own namespace, so every assets/<namespace> on the classpath is read.
		for (URL url : ClasspathFiles.find("assets", "assets/[^/]+/lang/en_us\\.json"))
			read(language, url);
		return language;
	}

	private static void read(Language language, URL url) {
		try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
			for (Map.Entry<String, JsonElement> e : json.entrySet())
				language.table.put(e.getKey(), e.getValue().getAsString());
		} catch (java.io.IOException e) {
			throw new IllegalStateException("Cannot read " + url, e);
		}
	}

	public String getOrDefault(String key) {
		return table.getOrDefault(key, key);
	}

	public String getOrDefault(String key, String fallback) {
		return table.getOrDefault(key, fallback);
	}

	public boolean has(String key) {
		return table.containsKey(key);
	}
}
