/*
 * Draws Ranger3Entity as a humanoid with the ranger skin, plus an armor layer and an overlay layer
 * textured with undead_3.png, added in that order in the constructor. The overlay is the only
 * visual difference from the other two ranger renderers here, which share the base model and skin.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.Ranger3Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class Ranger3Renderer extends HumanoidMobRenderer<Ranger3Entity, HumanoidModel<Ranger3Entity>> {
	public Ranger3Renderer(EntityRendererProvider.Context context) {
		// 0.5f sets the shadow radius.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		this.m_115326_(new HumanoidArmorLayer(this,

				new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)),

				new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
		this.m_115326_(new EyesLayer<Ranger3Entity, HumanoidModel<Ranger3Entity>>(this) {
			@Override
			public RenderType m_5708_() {
				return RenderType.m_110488_(new ResourceLocation("creraces:textures/entities/undead_3.png"));
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(Ranger3Entity entity) {
		// A new ResourceLocation is built on each call, and the entity argument plays no part in
		// the choice.
		return new ResourceLocation("creraces:textures/entities/ranger.png");
	}
}
