/*
 * Beneficial mob effect with colour -13395712. Its key string is "effect.creraces.camoflauge", and
 * m_6584_ is true for any duration or amplifier.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.CamouflageEffectEndProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class CamouflageEffectMobEffect extends MobEffect {
	public CamouflageEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -13395712);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.camoflauge";
	}

	/**
	 * Runs the superclass handling first, then CamouflageEffectEndProcedure on the same entity, so
	 * the procedure always sees the result of the base step.
	 */
	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		CamouflageEffectEndProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
