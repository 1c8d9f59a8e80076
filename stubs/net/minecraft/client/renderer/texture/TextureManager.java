// Stand-in of Minecraft's TextureManager: a texture is read from the class path
// (assets/<namespace>/<path>) the first time it is bound; one that is not there is kept in the
// list of missing textures (the game would draw its missing-texture pattern) and logged.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	/** Every texture bound so far, and whether the class path holds it. */
	public final Map<ResourceLocation, Boolean> loaded = new ConcurrentHashMap<>();
	/** The textures bound so far that the class path does not hold. */
	public final Set<ResourceLocation> missing = new LinkedHashSet<>();

	public void m_174784_(ResourceLocation location) {
		if (!loaded.computeIfAbsent(location, key -> TextureManager.class.getClassLoader().getResource("assets/" + key.m_135827_() + "/" + key.m_135815_()) != null)) {
			if (missing.add(location))
				LogManager.getLogger().warn("Missing texture {}", location);
		}
	}
}
