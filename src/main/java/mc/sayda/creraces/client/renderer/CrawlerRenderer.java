/*
 * Renders CrawlerEntity with the SilverfishModel built into the game, baked from
 * ModelLayers.f_171235_ with a 0.5 shadow radius. Its skin comes from rat.png rather than a
 * texture named after the entity.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.CrawlerEntity;

import net.minecraft.client.model.SilverfishModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CrawlerRenderer extends MobRenderer<CrawlerEntity, SilverfishModel<CrawlerEntity>> {
	public CrawlerRenderer(EntityRendererProvider.Context context) {
		super(context, new SilverfishModel<CrawlerEntity>(context.m_174023_(ModelLayers.f_171235_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(CrawlerEntity entity) {
		// The texture is fixed, so every CrawlerEntity looks the same.
		return new ResourceLocation("creraces:textures/entities/rat.png");
	}
}
