// Stand-in of Minecraft's EntityModelSet: the layer definitions of the last resource reload, each
// baked into a fresh ModelPart tree on request; a layer nobody registered fails as in the game.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	private Map<ModelLayerLocation, LayerDefinition> roots = Map.of();

	public ModelPart m_171103_(ModelLayerLocation location) {
		LayerDefinition definition = roots.get(location);
		if (definition == null)
			throw new IllegalArgumentException("No model for layer " + location);
		return definition.m_171564_();
	}

	public void reload() {
		roots = Map.copyOf(LayerDefinitions.createRoots());
	}
}
