/*
 * Harmful mob effect with colour -13421722. It returns the key "effect.creraces.asleep", and
 * m_6584_ is true in every case.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class AsleepMobEffect extends MobEffect {
	public AsleepMobEffect() {
		super(MobEffectCategory.HARMFUL, -13421722);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.asleep";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
