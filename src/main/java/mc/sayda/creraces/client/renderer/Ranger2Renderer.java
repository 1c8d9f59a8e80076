/*
 * Draws Ranger2Entity as a humanoid with the ranger skin, then adds an armor layer and an overlay
 * layer textured with undead_2.png, both once in the constructor. Layers draw in the order they
 * are added, so the overlay lands over any worn armor.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.Ranger2Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class Ranger2Renderer extends HumanoidMobRenderer<Ranger2Entity, HumanoidModel<Ranger2Entity>> {
	public Ranger2Renderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius given to the mob renderer.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// The first armor model serves as the inner armor and the second as the outer, both built
		// from the same context.
		this.m_115326_(new HumanoidArmorLayer(this,

				new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)),

				new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
		this.m_115326_(new EyesLayer<Ranger2Entity, HumanoidModel<Ranger2Entity>>(this) {
			@Override
			public RenderType m_5708_() {
				return RenderType.m_110488_(new ResourceLocation("creraces:textures/entities/undead_2.png"));
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(Ranger2Entity entity) {
		// The entity argument is ignored, so every Ranger2Entity gets this one skin.
		return new ResourceLocation("creraces:textures/entities/ranger.png");
	}
}
