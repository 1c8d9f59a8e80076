package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelamogus2;
import mc.sayda.creraces.entity.AmogusEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Not in the first commit: the amogus entity's renderer, in its siblings' pattern, on the
 * Modelamogus2 layer that CreracesModModels registers and no other renderer uses.
 */
public class AmogusRenderer extends MobRenderer<AmogusEntity, Modelamogus2<AmogusEntity>> {
	public AmogusRenderer(EntityRendererProvider.Context context) {
		// The model is baked from Modelamogus2.LAYER_LOCATION, and 0.5f is the shadow radius that
		// MobRenderer draws.
		super(context, new Modelamogus2<AmogusEntity>(context.m_174023_(Modelamogus2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(AmogusEntity entity) {
		// Every amogus shares this one texture in the creraces namespace.
		return new ResourceLocation("creraces:textures/entities/amogus.png");
	}
}
