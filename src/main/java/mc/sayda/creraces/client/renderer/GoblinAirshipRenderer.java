/*
 * Renders GoblinAirshipEntity with Modelgoblin_aircraft2, baked from that model's LAYER_LOCATION.
 * It uses a 0.5 shadow radius, adds no extra layers and returns one fixed texture.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelgoblin_aircraft2;
import mc.sayda.creraces.entity.GoblinAirshipEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GoblinAirshipRenderer extends MobRenderer<GoblinAirshipEntity, Modelgoblin_aircraft2<GoblinAirshipEntity>> {
	public GoblinAirshipRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelgoblin_aircraft2<GoblinAirshipEntity>(context.m_174023_(Modelgoblin_aircraft2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(GoblinAirshipEntity entity) {
		// The file name uses airship while the model class uses aircraft; the two are matched only
		// through this renderer.
		return new ResourceLocation("creraces:textures/entities/goblin_airship.png");
	}
}
