/*
 * Renders KitsuneOrangeEntity with Modelkitsune_fox2 and a shadow radius of zero. The model and
 * shadow match the other five kitsune renderers; only the texture differs.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelkitsune_fox2;
import mc.sayda.creraces.entity.KitsuneOrangeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class KitsuneOrangeRenderer extends MobRenderer<KitsuneOrangeEntity, Modelkitsune_fox2<KitsuneOrangeEntity>> {
	public KitsuneOrangeRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelkitsune_fox2<KitsuneOrangeEntity>(context.m_174023_(Modelkitsune_fox2.LAYER_LOCATION)), 0f);
	}

	@Override
	public ResourceLocation m_5478_(KitsuneOrangeEntity entity) {
		// Texture swap alone distinguishes the orange variant, so the file must fit
		// Modelkitsune_fox2.
		return new ResourceLocation("creraces:textures/entities/orange_fox.png");
	}
}
