/*
 * Renders GoblinTurretTier1Entity with ModelGoblinTurretTier1_2, baked from its LAYER_LOCATION,
 * with a 0.5 shadow radius. GoblinTurretTier1EvilRenderer shares this model and swaps only the
 * texture.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.ModelGoblinTurretTier1_2;
import mc.sayda.creraces.entity.GoblinTurretTier1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GoblinTurretTier1Renderer extends MobRenderer<GoblinTurretTier1Entity, ModelGoblinTurretTier1_2<GoblinTurretTier1Entity>> {
	public GoblinTurretTier1Renderer(EntityRendererProvider.Context context) {
		super(context, new ModelGoblinTurretTier1_2<GoblinTurretTier1Entity>(context.m_174023_(ModelGoblinTurretTier1_2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(GoblinTurretTier1Entity entity) {
		// A fixed path; the evil variant points at its own file.
		return new ResourceLocation("creraces:textures/entities/goblin_turret_tier1.png");
	}
}
