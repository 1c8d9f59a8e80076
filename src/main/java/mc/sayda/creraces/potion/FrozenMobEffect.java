/*
 * Harmful mob effect with colour -6697729. m_19481_ returns a fixed string, and m_6584_ returns
 * true whatever its arguments.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FrozenMobEffect extends MobEffect {
	public FrozenMobEffect() {
		super(MobEffectCategory.HARMFUL, -6697729);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.frozen";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
