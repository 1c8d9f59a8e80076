/*
 * Harmful mob effect with colour -6710887. m_19481_ returns a constant key string, and m_6584_
 * returns true in every case.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DizzinessMobEffect extends MobEffect {
	public DizzinessMobEffect() {
		super(MobEffectCategory.HARMFUL, -6710887);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.dizziness";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
