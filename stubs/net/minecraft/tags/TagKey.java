// Stand-in of Minecraft's TagKey: its members are read from the data files on the class path,
// data/<namespace>/tags/<kind>/<path>.json ("values" may name other tags with '#').
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	private static final Map<String, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	/** The folder under tags/ that holds this registry's tags, as in 1.18 (entity_types, items, blocks). */
	private String folder() {
		String registryName = registry.m_135782_().m_135815_();
		return registryName.equals("entity_type") ? "entity_types" : registryName + "s";
	}

	public boolean contains(ResourceLocation id) {
		return members(folder(), location).contains(id);
	}

	private static Set<ResourceLocation> members(String folder, ResourceLocation tag) {
		// Each tag is read once and cached for good, where vanilla rebinds tags on each data
		// reload.
		return LOADED.computeIfAbsent(folder + "/" + tag, key -> {
			Set<ResourceLocation> members = new HashSet<>();
			String file = "data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json";
			try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(file)) {
				if (in == null)
					return members;
				// JSON of this shape is valid SNBT, so the tag parser reads it.
				ListTag values = TagParser.m_129359_(new String(in.readAllBytes(), StandardCharsets.UTF_8)).m_128437_("values", Tag.TAG_STRING);
				for (int i = 0; i < values.size(); i++) {
					String value = ((StringTag) values.get(i)).m_7916_();
					if (value.startsWith("#"))
						members.addAll(members(folder, new ResourceLocation(value.substring(1))));
					else
						members.add(new ResourceLocation(value));
				}
			} catch (IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
			return members;
		});
	}
}
