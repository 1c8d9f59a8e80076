// Stand-in of Forge's ClientRegistry: the key mappings mods add to the game's options.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public class ClientRegistry {
	private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

	public static synchronized void registerKeyBinding(KeyMapping key) {
		KEY_MAPPINGS.add(key);
	}

	public static synchronized List<KeyMapping> keyMappings() {
		return List.copyOf(KEY_MAPPINGS);
	}
}
