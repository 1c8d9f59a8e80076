/*
 * Draws RollingBarrelEntity with the rolling_barrel2 model, built from that model's
 * LAYER_LOCATION, and the rolling_barrel.png texture. No layers are added, so only the base model
 * is drawn.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.rolling_barrel2;
import mc.sayda.creraces.entity.RollingBarrelEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RollingBarrelRenderer extends MobRenderer<RollingBarrelEntity, rolling_barrel2<RollingBarrelEntity>> {
	public RollingBarrelRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius.
		super(context, new rolling_barrel2(context.m_174023_(rolling_barrel2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(RollingBarrelEntity entity) {
		return new ResourceLocation("creraces:textures/entities/rolling_barrel.png");
	}
}
