/*
 * Draws TitanEntity with the Modeliron_golem2 model and the titan.png skin, then one overlay layer
 * textured with titan_1.png, added once in the constructor. The base texture does not vary per
 * entity.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modeliron_golem2;
import mc.sayda.creraces.entity.TitanEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class TitanRenderer extends MobRenderer<TitanEntity, Modeliron_golem2<TitanEntity>> {
	public TitanRenderer(EntityRendererProvider.Context context) {
		// 1f is the shadow radius, twice that of the 0.5f renderers here.
		super(context, new Modeliron_golem2(context.m_174023_(Modeliron_golem2.LAYER_LOCATION)), 1f);
		this.m_115326_(new EyesLayer<TitanEntity, Modeliron_golem2<TitanEntity>>(this) {
			@Override
			public RenderType m_5708_() {
				return RenderType.m_110488_(new ResourceLocation("creraces:textures/entities/titan_1.png"));
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(TitanEntity entity) {
		return new ResourceLocation("creraces:textures/entities/titan.png");
	}
}
