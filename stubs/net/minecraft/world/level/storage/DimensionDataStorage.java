// Stand-in of Minecraft's DimensionDataStorage: saved data by name, read from and written to
// <world>/data/<name>.dat (as SNBT).
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Caches saved data by name and, on save, writes each dirty entry as SNBT text under a "data" key,
 * where Minecraft writes gzip-compressed binary NBT.
 */
public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new LinkedHashMap<>();
	private final Path dataFolder;

	public DimensionDataStorage(Path dataFolder) {
		this.dataFolder = dataFolder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
		SavedData data = cache.get(name);
		if (data == null) {
			Path file = dataFolder.resolve(name + ".dat");
			try {
				data = Files.exists(file) ? loader.apply(TagParser.m_129359_(Files.readString(file, StandardCharsets.UTF_8)).m_128469_("data")) : factory.get();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			cache.put(name, data);
		}
		return (T) data;
	}

	public void m_78151_() {
		try {
			for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
				if (!entry.getValue().m_77764_())
					continue;
				CompoundTag root = new CompoundTag();
				root.m_128365_("data", entry.getValue().m_7176_(new CompoundTag()));
				Files.createDirectories(dataFolder);
				Files.writeString(dataFolder.resolve(entry.getKey() + ".dat"), root.toString(), StandardCharsets.UTF_8);
				entry.getValue().m_77760_(false);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
