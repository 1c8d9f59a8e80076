// Stand-in of Minecraft's resource manager, as far as the stand-in needs it: the data (or asset)
// files of one kind on the class path, data/<namespace>/<folder>/<path>.json, by their ids.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
	public static Set<ResourceLocation> listData(String folder) {
		return list("data", folder);
	}

	/** The json files of one kind in the packs on the class path, <root>/<namespace>/<folder>/<path>.json, by their ids. */
	public static Set<ResourceLocation> list(String pack, String folder) {
		Set<ResourceLocation> ids = new TreeSet<>((a, b) -> a.toString().compareTo(b.toString()));
		try {
			for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(pack))) {
				FileSystem jar = url.getProtocol().equals("jar") ? FileSystems.newFileSystem(url.toURI(), Map.of()) : null;
				try (Stream<Path> namespaces = Files.list(jar == null ? Path.of(url.toURI()) : jar.getPath(pack))) {
					for (Path namespace : namespaces.toList()) {
						Path root = namespace.resolve(folder);
						if (!Files.isDirectory(root))
							continue;
						try (Stream<Path> files = Files.walk(root)) {
							files.filter(file -> file.toString().endsWith(".json")).forEach(file -> {
								String path = root.relativize(file).toString().replace('\\', '/');
								ids.add(new ResourceLocation(namespace.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5)));
							});
						}
					}
				} finally {
					if (jar != null)
						jar.close();
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return ids;
	}
}
