/*
 * Draws TornadoEntity with the Modelwind_wall2 model and the wind_wall.png texture. No layers are
 * added, so only the base model is drawn.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelwind_wall2;
import mc.sayda.creraces.entity.TornadoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TornadoRenderer extends MobRenderer<TornadoEntity, Modelwind_wall2<TornadoEntity>> {
	public TornadoRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius.
		super(context, new Modelwind_wall2(context.m_174023_(Modelwind_wall2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(TornadoEntity entity) {
		return new ResourceLocation("creraces:textures/entities/wind_wall.png");
	}
}
