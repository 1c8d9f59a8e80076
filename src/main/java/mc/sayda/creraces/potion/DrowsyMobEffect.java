/*
 * Harmful effect that runs DrowsyEffectProcedure every tick and DrowsyEndProcedure when the
 * effect's attribute modifiers are removed; neither procedure receives the amplifier.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.DrowsyEffectProcedure;
import mc.sayda.creraces.procedures.DrowsyEndProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class DrowsyMobEffect extends MobEffect {
	public DrowsyMobEffect() {
		super(MobEffectCategory.HARMFUL, -16764058);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.drowsy";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		DrowsyEffectProcedure.execute(entity);
	}

	/**
	 * Calls super first, so the base class removes attribute modifiers before the end procedure
	 * acts on the entity.
	 */
	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		DrowsyEndProcedure.execute(entity);
	}

	/**
	 * Always true, so the tick procedure runs every tick.
	 */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
