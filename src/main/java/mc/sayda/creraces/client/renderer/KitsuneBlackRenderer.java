/*
 * Renders KitsuneBlackEntity with the Modelkitsune_fox2 shared by all six kitsune renderers. It
 * passes a shadow radius of zero, so no shadow is cast. The variants differ only in the texture
 * file.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelkitsune_fox2;
import mc.sayda.creraces.entity.KitsuneBlackEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class KitsuneBlackRenderer extends MobRenderer<KitsuneBlackEntity, Modelkitsune_fox2<KitsuneBlackEntity>> {
	public KitsuneBlackRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelkitsune_fox2<KitsuneBlackEntity>(context.m_174023_(Modelkitsune_fox2.LAYER_LOCATION)), 0f);
	}

	@Override
	public ResourceLocation m_5478_(KitsuneBlackEntity entity) {
		// The one line that sets this variant apart from the other kitsune renderers.
		return new ResourceLocation("creraces:textures/entities/black_fox.png");
	}
}
