/*
 * Neutral effect defined only by category, colour and translation key, with no start, tick or end
 * hook overridden here.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class OverheatingMobEffect extends MobEffect {
	public OverheatingMobEffect() {
		super(MobEffectCategory.NEUTRAL, -4107776);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.overheating";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
