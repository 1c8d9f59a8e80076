/*
 * Draws RatkinEntity with the Modelratkin2 model, built from that model's own LAYER_LOCATION, and
 * the ratkin.png skin. The constructor adds one overlay layer textured with ratkin_e.png. There is
 * no armor layer, so this renderer draws no armor.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelratkin2;
import mc.sayda.creraces.entity.RatkinEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class RatkinRenderer extends MobRenderer<RatkinEntity, Modelratkin2<RatkinEntity>> {
	public RatkinRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius.
		super(context, new Modelratkin2(context.m_174023_(Modelratkin2.LAYER_LOCATION)), 0.5f);
		this.m_115326_(new EyesLayer<RatkinEntity, Modelratkin2<RatkinEntity>>(this) {
			@Override
			public RenderType m_5708_() {
				// The overlay texture is separate from the base skin returned by m_5478_.
				return RenderType.m_110488_(new ResourceLocation("creraces:textures/entities/ratkin_e.png"));
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(RatkinEntity entity) {
		return new ResourceLocation("creraces:textures/entities/ratkin.png");
	}
}
