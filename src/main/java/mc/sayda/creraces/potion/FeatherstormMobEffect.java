/*
 * Beneficial mob effect with colour -1. m_19481_ returns a constant key, and m_6584_ is
 * unconditionally true.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FeatherstormMobEffect extends MobEffect {
	public FeatherstormMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.featherstorm";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
