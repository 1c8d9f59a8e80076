/*
 * Harmful mob effect with colour -1. m_19481_ returns a constant string, and m_6584_ returns true
 * for every input.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class RevealedMobEffect extends MobEffect {
	public RevealedMobEffect() {
		super(MobEffectCategory.HARMFUL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.revealed";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
