// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the en_us translations, read from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
		try {
			// Each mod ships its file under its own namespace, so every assets/<namespace> on the classpath is read.
			Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				if ("file".equals(root.getProtocol())) {
					java.io.File[] dirs = new java.io.File(root.toURI()).listFiles(java.io.File::isDirectory);
					for (java.io.File dir : dirs == null ? new java.io.File[0] : dirs) {
						java.io.File file = new java.io.File(dir, "lang/en_us.json");
						if (file.isFile())
							read(language, file.toURI().toURL());
					}
				} else if ("jar".equals(root.getProtocol())) {
					java.net.JarURLConnection connection = (java.net.JarURLConnection) root.openConnection();
					try (java.util.jar.JarFile jar = new java.util.jar.JarFile(connection.getJarFileURL().getFile())) {
						for (java.util.jar.JarEntry entry : java.util.Collections.list(jar.entries()))
							if (entry.getName().matches("assets/[^/]+/lang/en_us\\.json"))
								read(language, new URL("jar:" + connection.getJarFileURL() + "!/" + entry.getName()));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read language files", e);
		}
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

	public boolean has(String key) {
		return table.containsKey(key);
	}
}
