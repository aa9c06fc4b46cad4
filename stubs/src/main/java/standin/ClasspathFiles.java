// Stand-in host: finds the files under a top folder of the classpath (folders and jars) whose path matches a pattern.
package standin;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ClasspathFiles {
	private ClasspathFiles() {
	}

	/** Every file under top (in each folder or jar that has it) whose path from the classpath root, such as assets/gts/lang/en_us.json, matches the pattern. */
	public static List<URL> find(String top, String pattern) {
		List<URL> found = new ArrayList<>();
		try {
			for (URL root : Collections.list(ClasspathFiles.class.getClassLoader().getResources(top))) {
				if ("file".equals(root.getProtocol())) {
					collect(new File(root.toURI()), top, pattern, found);
				} else if ("jar".equals(root.getProtocol())) {
					JarURLConnection connection = (JarURLConnection) root.openConnection();
					try (JarFile jar = new JarFile(connection.getJarFileURL().getFile())) {
						for (JarEntry entry : Collections.list(jar.entries()))
							if (entry.getName().matches(pattern))
								found.add(new URL("jar:" + connection.getJarFileURL() + "!/" + entry.getName()));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the classpath under " + top, e);
		}
		return found;
	}

	private static void collect(File dir, String path, String pattern, List<URL> found) throws Exception {
		File[] files = dir.listFiles();
		for (File f : files == null ? new File[0] : files)
			if (f.isDirectory())
				collect(f, path + "/" + f.getName(), pattern, found);
			else if ((path + "/" + f.getName()).matches(pattern))
				found.add(f.toURI().toURL());
	}
}
