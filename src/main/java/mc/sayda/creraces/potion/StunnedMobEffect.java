/*
 * Neutral effect that calls StunnedEffectProcedure with the entity on every tick, since m_6584_
 * accepts any duration and amplifier; the amplifier is not passed on.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.StunnedEffectProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class StunnedMobEffect extends MobEffect {
	public StunnedMobEffect() {
		super(MobEffectCategory.NEUTRAL, -6750004);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.stunned";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		StunnedEffectProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
