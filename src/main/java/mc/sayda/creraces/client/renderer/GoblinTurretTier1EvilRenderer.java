/*
 * Renders GoblinTurretTier1EvilEntity with the same ModelGoblinTurretTier1_2 that
 * GoblinTurretTier1Renderer uses. Each renderer bakes its own instance from LAYER_LOCATION. Only
 * the texture sets the two turrets apart.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.ModelGoblinTurretTier1_2;
import mc.sayda.creraces.entity.GoblinTurretTier1EvilEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GoblinTurretTier1EvilRenderer extends MobRenderer<GoblinTurretTier1EvilEntity, ModelGoblinTurretTier1_2<GoblinTurretTier1EvilEntity>> {
	public GoblinTurretTier1EvilRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelGoblinTurretTier1_2<GoblinTurretTier1EvilEntity>(context.m_174023_(ModelGoblinTurretTier1_2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(GoblinTurretTier1EvilEntity entity) {
		// The _evil suffix is the sole visual difference from the plain tier 1 turret.
		return new ResourceLocation("creraces:textures/entities/goblin_turret_tier1_evil.png");
	}
}
