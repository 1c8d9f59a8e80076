/*
 * Renders ForestGolemEarthEntity with Modelforest_golem2, baked from that model's LAYER_LOCATION,
 * with a 0.5 shadow radius. The renderer adds no extra layers; only the texture path ties it to
 * this entity.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelforest_golem2;
import mc.sayda.creraces.entity.ForestGolemEarthEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ForestGolemEarthRenderer extends MobRenderer<ForestGolemEarthEntity, Modelforest_golem2<ForestGolemEarthEntity>> {
	public ForestGolemEarthRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelforest_golem2<ForestGolemEarthEntity>(context.m_174023_(Modelforest_golem2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(ForestGolemEarthEntity entity) {
		// A per-entity texture would need a branch on the entity here; the path is currently
		// fixed.
		return new ResourceLocation("creraces:textures/entities/forest_golem_earth.png");
	}
}
