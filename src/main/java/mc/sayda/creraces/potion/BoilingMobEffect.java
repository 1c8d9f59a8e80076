/*
 * Neutral status effect that passes each tick to BoilingOnTickProcedure with the entity's f_19853_
 * field and the entity, but not the amplifier.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.BoilingOnTickProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BoilingMobEffect extends MobEffect {
	public BoilingMobEffect() {
		super(MobEffectCategory.NEUTRAL, -52429);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.boiling";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		BoilingOnTickProcedure.execute(entity.f_19853_, entity);
	}

	/**
	 * Always true, so the boiling procedure runs on every active tick.
	 */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
