// Stand-in of Minecraft's LayerDefinitions: the vanilla layers the mod's renderers bake, and (as
// Forge's patch does) every layer the mods registered through RegisterLayerDefinitions.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.GhastModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.SilverfishModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class LayerDefinitions {
	/**
	 * Only five vanilla layers are put here, where the game builds the definition of every vanilla
	 * layer.
	 */
	public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
		Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
		roots.put(ModelLayers.f_171150_, GhastModel.createBodyLayer());
		// The game bakes the player layer from PlayerModel's mesh, with sleeves and jacket; this
		// is the plain humanoid mesh.
		roots.put(ModelLayers.f_171162_, LayerDefinition.m_171565_(HumanoidModel.createMesh(new CubeDeformation(0.0F), 0.0F), 64, 64));
		roots.put(ModelLayers.f_171164_, LayerDefinition.m_171565_(HumanoidModel.createMesh(new CubeDeformation(0.5F), 0.0F), 64, 32));
		roots.put(ModelLayers.f_171165_, LayerDefinition.m_171565_(HumanoidModel.createMesh(new CubeDeformation(1.0F), 0.0F), 64, 32));
		roots.put(ModelLayers.f_171235_, SilverfishModel.createBodyLayer());
		EntityRenderersEvent.RegisterLayerDefinitions.DEFINITIONS.forEach((location, definition) -> {
			if (roots.put(location, definition.get()) != null)
				throw new IllegalStateException("Duplicate layer definition for " + location);
		});
		return roots;
	}
}
