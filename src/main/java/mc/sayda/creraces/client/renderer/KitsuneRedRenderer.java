/*
 * Renders KitsuneRedEntity with the shared Modelkitsune_fox2 and a shadow radius of zero. It is
 * identical to the other kitsune renderers apart from the texture.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelkitsune_fox2;
import mc.sayda.creraces.entity.KitsuneRedEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class KitsuneRedRenderer extends MobRenderer<KitsuneRedEntity, Modelkitsune_fox2<KitsuneRedEntity>> {
	public KitsuneRedRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelkitsune_fox2<KitsuneRedEntity>(context.m_174023_(Modelkitsune_fox2.LAYER_LOCATION)), 0f);
	}

	@Override
	public ResourceLocation m_5478_(KitsuneRedEntity entity) {
		// The red texture is the only thing setting this renderer apart.
		return new ResourceLocation("creraces:textures/entities/red_fox.png");
	}
}
