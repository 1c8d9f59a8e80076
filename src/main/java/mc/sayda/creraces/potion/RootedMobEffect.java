/*
 * Neutral effect that runs RootedActiveProcedure each tick and RootedEndProcedure when the
 * effect's attribute modifiers are removed; both receive only the entity.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.RootedActiveProcedure;
import mc.sayda.creraces.procedures.RootedEndProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class RootedMobEffect extends MobEffect {
	public RootedMobEffect() {
		super(MobEffectCategory.NEUTRAL, -6710887);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.rooted";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		RootedActiveProcedure.execute(entity);
	}

	/**
	 * The base removal runs before the end procedure, so the procedure sees the entity after the
	 * base attribute cleanup.
	 */
	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		RootedEndProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
