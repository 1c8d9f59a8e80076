/*
 * Renders PoisonEmitterEntity with Modelpoison_emitter2, baked from that model's LAYER_LOCATION,
 * with a 0.5 shadow radius. It adds no layers. Any particle effect around the entity is not drawn
 * by this renderer.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelpoison_emitter2;
import mc.sayda.creraces.entity.PoisonEmitterEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PoisonEmitterRenderer extends MobRenderer<PoisonEmitterEntity, Modelpoison_emitter2<PoisonEmitterEntity>> {
	public PoisonEmitterRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelpoison_emitter2<PoisonEmitterEntity>(context.m_174023_(Modelpoison_emitter2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(PoisonEmitterEntity entity) {
		// The same fixed texture is returned for every poison emitter, whatever its state.
		return new ResourceLocation("creraces:textures/entities/poison_emitter.png");
	}
}
