/*
 * Renders GoblinTurretTier2Entity with ModelGoblinTurretTier2_2, baked from that model's
 * LAYER_LOCATION, with a 0.5 shadow radius. It uses a separate model class from the tier 1
 * turrets, so model changes there do not affect this renderer.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.ModelGoblinTurretTier2_2;
import mc.sayda.creraces.entity.GoblinTurretTier2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GoblinTurretTier2Renderer extends MobRenderer<GoblinTurretTier2Entity, ModelGoblinTurretTier2_2<GoblinTurretTier2Entity>> {
	public GoblinTurretTier2Renderer(EntityRendererProvider.Context context) {
		super(context, new ModelGoblinTurretTier2_2<GoblinTurretTier2Entity>(context.m_174023_(ModelGoblinTurretTier2_2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(GoblinTurretTier2Entity entity) {
		// A fixed texture, laid out for ModelGoblinTurretTier2_2 and not for the tier 1 model.
		return new ResourceLocation("creraces:textures/entities/goblin_turret_tier2.png");
	}
}
