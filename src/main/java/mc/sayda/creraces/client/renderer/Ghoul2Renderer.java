/*
 * Renders Ghoul2Entity as a humanoid mob with three layered passes. The base HumanoidModel is
 * baked from ModelLayers.f_171162_ and uses ghoul.png. An armor layer uses two more HumanoidModels
 * baked from f_171164_ and f_171165_. An EyesLayer then adds undead_2.png on top.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.Ghoul2Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class Ghoul2Renderer extends HumanoidMobRenderer<Ghoul2Entity, HumanoidModel<Ghoul2Entity>> {
	public Ghoul2Renderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<Ghoul2Entity>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// Each layer needs its own baked model instance; the armor layer takes two, one per layer
		// location passed in.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel<Ghoul2Entity>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<Ghoul2Entity>(context.m_174023_(ModelLayers.f_171165_))));
		// Added after the armor layer, so this overlay is drawn after the armor in the layer
		// order.
		this.m_115326_(new EyesLayer<Ghoul2Entity, HumanoidModel<Ghoul2Entity>>(this) {
			@Override
			public RenderType m_5708_() {
				return RenderType.m_110488_(new ResourceLocation("creraces:textures/entities/undead_2.png"));
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(Ghoul2Entity entity) {
		// Ghoul3Renderer uses the same base texture, so only the overlay tells the two apart.
		return new ResourceLocation("creraces:textures/entities/ghoul.png");
	}
}
