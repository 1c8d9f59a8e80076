// Stand-in of Minecraft's ServerAdvancementManager: advancements read from the data files on
// the class path, data/<namespace>/advancements/<path>.json; none when there is no such file.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, Optional<Advancement>> advancements = new ConcurrentHashMap<>();

	/** Every advancement the data files hold. */
	public Collection<Advancement> m_136028_() {
		List<Advancement> all = new ArrayList<>();
		for (ResourceLocation id : ResourceManager.listData("advancements"))
			all.add(m_136041_(id));
		return all;
	}

	@Nullable
	public Advancement m_136041_(ResourceLocation id) {
		return advancements.computeIfAbsent(id, key -> {
			String file = "data/" + key.m_135827_() + "/advancements/" + key.m_135815_() + ".json";
			try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(file)) {
				if (in == null)
					return Optional.empty();
				// JSON of this shape is valid SNBT, so the tag parser reads it.
				String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				// Only the criterion names are kept; Minecraft also reads the parent, display,
				// rewards and requirements.
				return Optional.of(new Advancement(key, new LinkedHashSet<>(TagParser.m_129359_(json).m_128469_("criteria").m_128431_())));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}).orElse(null);
	}
}
