/*
 * Neutral effect that pairs a per-tick procedure, SoggyEffectProcedure, with
 * SoggyEffectExpiresProcedure, which runs from the removal hook; both take only the entity.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.SoggyEffectExpiresProcedure;
import mc.sayda.creraces.procedures.SoggyEffectProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class SoggyMobEffect extends MobEffect {
	public SoggyMobEffect() {
		super(MobEffectCategory.NEUTRAL, -6697729);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.soggy";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		SoggyEffectProcedure.execute(entity);
	}

	/**
	 * Calls super first, so the base modifier removal is finished before the expiry procedure
	 * runs.
	 */
	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		SoggyEffectExpiresProcedure.execute(entity);
	}

	/**
	 * True at any duration, so ticking never pauses.
	 */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
