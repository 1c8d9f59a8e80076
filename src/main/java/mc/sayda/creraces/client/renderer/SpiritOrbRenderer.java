/*
 * Draws SpiritOrbEntity with the vanilla GhastModel, built from ModelLayers.f_171150_, but
 * textured with black_stone_bricks.png rather than a ghast skin. No layers are added.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.SpiritOrbEntity;

import net.minecraft.client.model.GhastModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SpiritOrbRenderer extends MobRenderer<SpiritOrbEntity, GhastModel<SpiritOrbEntity>> {
	public SpiritOrbRenderer(EntityRendererProvider.Context context) {
		// 0.5f sets the shadow radius.
		super(context, new GhastModel(context.m_174023_(ModelLayers.f_171150_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(SpiritOrbEntity entity) {
		return new ResourceLocation("creraces:textures/entities/black_stone_bricks.png");
	}
}
