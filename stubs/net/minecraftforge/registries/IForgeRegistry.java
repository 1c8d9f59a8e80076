// Stand-in of Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/**
 * Declares only five of Forge's registry methods.
 */
public interface IForgeRegistry<V> {
	void register(ResourceLocation name, V value);

	@Nullable
	V getValue(ResourceLocation name);

	@Nullable
	ResourceLocation getKey(V value);

	boolean containsKey(ResourceLocation name);

	Collection<V> getValues();
}
