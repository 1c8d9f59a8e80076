/*
 * Draws Rogue3Entity as a humanoid with the rogue skin, plus an armor layer and an overlay layer
 * textured with undead_3.png, added in that order. Only the overlay sets it apart from the other
 * two rogue renderers here, which use the same base model and skin.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.Rogue3Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class Rogue3Renderer extends HumanoidMobRenderer<Rogue3Entity, HumanoidModel<Rogue3Entity>> {
	public Rogue3Renderer(EntityRendererProvider.Context context) {
		// 0.5f sets the shadow radius.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		this.m_115326_(new HumanoidArmorLayer(this,

				new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)),

				new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
		this.m_115326_(new EyesLayer<Rogue3Entity, HumanoidModel<Rogue3Entity>>(this) {
			@Override
			public RenderType m_5708_() {
				return RenderType.m_110488_(new ResourceLocation("creraces:textures/entities/undead_3.png"));
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(Rogue3Entity entity) {
		// A new ResourceLocation on every call, and the same one whatever entity is passed.
		return new ResourceLocation("creraces:textures/entities/rogue.png");
	}
}
