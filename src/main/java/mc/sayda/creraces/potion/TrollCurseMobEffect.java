/*
 * Neutral effect that runs TrollCurseEffectsProcedure with the entity each tick, because m_6584_
 * is true for every duration; the amplifier isn't forwarded.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.TrollCurseEffectsProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class TrollCurseMobEffect extends MobEffect {
	public TrollCurseMobEffect() {
		super(MobEffectCategory.NEUTRAL, -13408768);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.troll_curse";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		TrollCurseEffectsProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
