/*
 * Harmful mob effect with colour -16777216. m_19481_ returns a fixed string, and m_6584_ always
 * returns true.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BlindedMobEffect extends MobEffect {
	public BlindedMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.blinded";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
