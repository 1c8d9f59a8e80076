/*
 * Draws Titan3Entity with the Modeliron_golem2 model and the titan.png skin, plus an overlay layer
 * using titan_3.png. There is no armor layer, so no armor is drawn by this renderer.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modeliron_golem2;
import mc.sayda.creraces.entity.Titan3Entity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class Titan3Renderer extends MobRenderer<Titan3Entity, Modeliron_golem2<Titan3Entity>> {
	public Titan3Renderer(EntityRendererProvider.Context context) {
		// 1f sets the shadow radius, double the 0.5f of the smaller mobs in this package.
		super(context, new Modeliron_golem2(context.m_174023_(Modeliron_golem2.LAYER_LOCATION)), 1f);
		this.m_115326_(new EyesLayer<Titan3Entity, Modeliron_golem2<Titan3Entity>>(this) {
			@Override
			public RenderType m_5708_() {
				return RenderType.m_110488_(new ResourceLocation("creraces:textures/entities/titan_3.png"));
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(Titan3Entity entity) {
		return new ResourceLocation("creraces:textures/entities/titan.png");
	}
}
