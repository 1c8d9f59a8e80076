/*
 * Neutral effect whose tick hook runs TauntEffectProcedure on every tick.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.TauntEffectProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class TauntMobEffect extends MobEffect {
	public TauntMobEffect() {
		super(MobEffectCategory.NEUTRAL, -26317);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.taunt";
	}

	/**
	 * The procedure takes no arguments, so neither the affected entity nor the amplifier reaches
	 * it from here.
	 */
	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		TauntEffectProcedure.execute();
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
