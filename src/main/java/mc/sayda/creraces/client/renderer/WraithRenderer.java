/*
 * Draws WraithEntity as a humanoid with the wraith.png skin and an armor layer, but with no
 * overlay layer, unlike the ranger and rogue renderers. It also overrides two inherited boolean
 * hooks, m_5933_ and m_5936_, and hands each decision to a procedure class.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.WraithEntity;
import mc.sayda.creraces.procedures.EntityHasTargetProcedure;
import mc.sayda.creraces.procedures.ReturnTrueProcedure;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class WraithRenderer extends HumanoidMobRenderer<WraithEntity, HumanoidModel<WraithEntity>> {
	public WraithRenderer(EntityRendererProvider.Context context) {
		// 0.5f sets the shadow radius.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		this.m_115326_(new HumanoidArmorLayer(this,

				new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)),

				new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
	}

	@Override
	public ResourceLocation m_5478_(WraithEntity entity) {
		return new ResourceLocation("creraces:textures/entities/wraith.png");
	}

	@Override
	protected boolean m_5933_(WraithEntity _ent) {
		Entity entity = _ent;
		Level world = entity.f_19853_;
		double i = entity.m_20185_();
		double j = entity.m_20186_();
		double k = entity.m_20189_();
		return !(ReturnTrueProcedure.execute());
	}

	@Override
	protected boolean m_5936_(WraithEntity _ent) {
		Entity entity = _ent;
		Level world = entity.f_19853_;
		double i = entity.m_20185_();
		double j = entity.m_20186_();
		double k = entity.m_20189_();
		return EntityHasTargetProcedure.execute(entity);
	}
}
