// Stand-in of Forge's ForgeRegistry: names to values in registration order; a name is taken once.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceLocation registryName;
	private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

	public ForgeRegistry(ResourceLocation registryName) {
		this.registryName = registryName;
	}

	public ResourceLocation getRegistryName() {
		return registryName;
	}

	@Override
	public synchronized void register(ResourceLocation name, V value) {
		if (byName.containsKey(name))
			throw new IllegalStateException("Duplicate registration " + name + " in " + registryName);
		byName.put(name, value);
		byValue.put(value, name);
	}

	/**
	 * An unknown name gives null in this stub, where Forge falls back to the registry's default
	 * value when one is set.
	 */
	@Override
	public synchronized V getValue(ResourceLocation name) {
		return byName.get(name);
	}

	@Override
	public synchronized ResourceLocation getKey(V value) {
		return byValue.get(value);
	}

	@Override
	public synchronized boolean containsKey(ResourceLocation name) {
		return byName.containsKey(name);
	}

	@Override
	public synchronized Collection<V> getValues() {
		return byName.values();
	}
}
