/*
 * Draws RemainsUndeadEntity with the same Modelremains2 model that RemainsRenderer uses, told
 * apart only by the remains_undead.png skin. No extra layers are added.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelremains2;
import mc.sayda.creraces.entity.RemainsUndeadEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RemainsUndeadRenderer extends MobRenderer<RemainsUndeadEntity, Modelremains2<RemainsUndeadEntity>> {
	public RemainsUndeadRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius.
		super(context, new Modelremains2(context.m_174023_(Modelremains2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(RemainsUndeadEntity entity) {
		return new ResourceLocation("creraces:textures/entities/remains_undead.png");
	}
}
