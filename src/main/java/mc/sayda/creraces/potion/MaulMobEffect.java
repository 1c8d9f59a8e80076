/*
 * Harmful mob effect with colour -10079488. m_19481_ returns a constant key, and m_6584_ returns
 * true in all cases.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class MaulMobEffect extends MobEffect {
	public MaulMobEffect() {
		super(MobEffectCategory.HARMFUL, -10079488);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.maul";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
