/*
 * Renders BabombEntity with Modelbabomb2, baked from its LAYER_LOCATION, and a shadow radius of
 * 0.4. An added EyesLayer draws babomb_glow.png over the base texture that m_5478_ returns.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelbabomb2;
import mc.sayda.creraces.entity.BabombEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class BabombRenderer extends MobRenderer<BabombEntity, Modelbabomb2<BabombEntity>> {
	public BabombRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelbabomb2<BabombEntity>(context.m_174023_(Modelbabomb2.LAYER_LOCATION)), 0.4f);
		// The anonymous EyesLayer takes its render type from m_5708_, which builds a new
		// ResourceLocation on every call.
		this.m_115326_(new EyesLayer<BabombEntity, Modelbabomb2<BabombEntity>>(this) {
			@Override
			public RenderType m_5708_() {
				return RenderType.m_110488_(new ResourceLocation("creraces:textures/entities/babomb_glow.png"));
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(BabombEntity entity) {
		// The texture is the same fixed path for every entity, whatever its state.
		return new ResourceLocation("creraces:textures/entities/babomb.png");
	}
}
