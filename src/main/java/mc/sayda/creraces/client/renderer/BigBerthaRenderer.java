/*
 * Renders BigBerthaEntity with Modelbig_bertha2, baked from that model's LAYER_LOCATION. It uses a
 * shadow radius of 0.8, the largest in these renderers, and has no extra layers.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelbig_bertha2;
import mc.sayda.creraces.entity.BigBerthaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BigBerthaRenderer extends MobRenderer<BigBerthaEntity, Modelbig_bertha2<BigBerthaEntity>> {
	public BigBerthaRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelbig_bertha2<BigBerthaEntity>(context.m_174023_(Modelbig_bertha2.LAYER_LOCATION)), 0.8f);
	}

	@Override
	public ResourceLocation m_5478_(BigBerthaEntity entity) {
		// The same fixed path is returned whatever the entity's state.
		return new ResourceLocation("creraces:textures/entities/big_bertha.png");
	}
}
