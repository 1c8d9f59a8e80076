/*
 * Beneficial effect spread across three procedures: TrueInvisibilityStartedProcedure runs from
 * m_6385_, TrueInvisibilityActiveProcedure from m_6742_ on every tick, and
 * TrueInvisibilityEndProcedure from m_6386_. Each receives only the entity, so the amplifier has
 * no effect here.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.TrueInvisibilityActiveProcedure;
import mc.sayda.creraces.procedures.TrueInvisibilityEndProcedure;
import mc.sayda.creraces.procedures.TrueInvisibilityStartedProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class TrueInvisibilityMobEffect extends MobEffect {
	public TrueInvisibilityMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -8420462);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.true_invisibility";
	}

	/**
	 * Unlike the removal hook, this one doesn't call super. The class declares no attribute
	 * modifiers, so nothing is skipped.
	 */
	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		TrueInvisibilityStartedProcedure.execute(entity);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		TrueInvisibilityActiveProcedure.execute(entity);
	}

	/**
	 * Calls super first, so the base modifier cleanup finishes before the end procedure runs.
	 */
	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		TrueInvisibilityEndProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
