/*
 * Draws Titan2Entity with the Modeliron_golem2 model and the titan.png skin, then adds one overlay
 * layer textured with titan_2.png. The three titan renderers here share the model and skin and
 * differ only in this overlay.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modeliron_golem2;
import mc.sayda.creraces.entity.Titan2Entity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class Titan2Renderer extends MobRenderer<Titan2Entity, Modeliron_golem2<Titan2Entity>> {
	public Titan2Renderer(EntityRendererProvider.Context context) {
		// 1f is the shadow radius, twice the 0.5f the other renderers here use.
		super(context, new Modeliron_golem2(context.m_174023_(Modeliron_golem2.LAYER_LOCATION)), 1f);
		this.m_115326_(new EyesLayer<Titan2Entity, Modeliron_golem2<Titan2Entity>>(this) {
			@Override
			public RenderType m_5708_() {
				return RenderType.m_110488_(new ResourceLocation("creraces:textures/entities/titan_2.png"));
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(Titan2Entity entity) {
		return new ResourceLocation("creraces:textures/entities/titan.png");
	}
}
