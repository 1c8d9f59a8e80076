/*
 * Renders KitsuneGoldenEntity with the shared Modelkitsune_fox2, baked from its LAYER_LOCATION. A
 * shadow radius of zero means no shadow, matching the other kitsune colors.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelkitsune_fox2;
import mc.sayda.creraces.entity.KitsuneGoldenEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class KitsuneGoldenRenderer extends MobRenderer<KitsuneGoldenEntity, Modelkitsune_fox2<KitsuneGoldenEntity>> {
	public KitsuneGoldenRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelkitsune_fox2<KitsuneGoldenEntity>(context.m_174023_(Modelkitsune_fox2.LAYER_LOCATION)), 0f);
	}

	@Override
	public ResourceLocation m_5478_(KitsuneGoldenEntity entity) {
		// Golden is the single varying part; the model and shadow match every other kitsune
		// renderer.
		return new ResourceLocation("creraces:textures/entities/golden_fox.png");
	}
}
