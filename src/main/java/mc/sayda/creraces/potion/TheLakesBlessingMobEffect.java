/*
 * Beneficial effect that sets only its category, colour and the call_naiad key, which differs from
 * the class name.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class TheLakesBlessingMobEffect extends MobEffect {
	public TheLakesBlessingMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6697729);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.call_naiad";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
