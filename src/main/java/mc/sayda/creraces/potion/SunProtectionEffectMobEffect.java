/*
 * Beneficial effect with no hooks of its own beyond its category, colour and the sun_protection
 * translation key.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SunProtectionEffectMobEffect extends MobEffect {
	public SunProtectionEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6697984);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.sun_protection";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
