/*
 * Draws Rogue2Entity as a humanoid with the rogue skin, then an armor layer and an overlay layer
 * using undead_2.png, both added once in the constructor. Layers draw in the order added, so the
 * overlay covers any armor.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.Rogue2Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class Rogue2Renderer extends HumanoidMobRenderer<Rogue2Entity, HumanoidModel<Rogue2Entity>> {
	public Rogue2Renderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius given to the mob renderer.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// Two models from the same context: the first serves as the inner armor and the second as
		// the outer.
		this.m_115326_(new HumanoidArmorLayer(this,

				new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)),

				new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
		this.m_115326_(new EyesLayer<Rogue2Entity, HumanoidModel<Rogue2Entity>>(this) {
			@Override
			public RenderType m_5708_() {
				return RenderType.m_110488_(new ResourceLocation("creraces:textures/entities/undead_2.png"));
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(Rogue2Entity entity) {
		// The entity argument is ignored, so every Rogue2Entity shares this skin.
		return new ResourceLocation("creraces:textures/entities/rogue.png");
	}
}
