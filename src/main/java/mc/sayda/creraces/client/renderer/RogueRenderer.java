/*
 * Draws RogueEntity as a humanoid with the rogue skin, then an armor layer and an overlay layer
 * using undead_1.png. The constructor adds both once, and they draw after the base model in that
 * order, so the overlay sits over the armor.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.RogueEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class RogueRenderer extends HumanoidMobRenderer<RogueEntity, HumanoidModel<RogueEntity>> {
	public RogueRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius passed to the mob renderer.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		this.m_115326_(new HumanoidArmorLayer(this,

				new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)),

				new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
		this.m_115326_(new EyesLayer<RogueEntity, HumanoidModel<RogueEntity>>(this) {
			@Override
			public RenderType m_5708_() {
				return RenderType.m_110488_(new ResourceLocation("creraces:textures/entities/undead_1.png"));
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(RogueEntity entity) {
		// The argument is never read, so each RogueEntity gets this skin.
		return new ResourceLocation("creraces:textures/entities/rogue.png");
	}
}
