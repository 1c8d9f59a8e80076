// Stand-in of Minecraft's ItemProperties: the properties an item's model reads from its stack,
// registered on the client by name.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
	private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

	public static void m_174570_(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
		PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, property);
	}

	@Nullable
	public static ClampedItemPropertyFunction m_117829_(Item item, ResourceLocation name) {
		// No generic properties here, unlike the game's lookup.
		return PROPERTIES.getOrDefault(item, Map.of()).get(name);
	}
}
