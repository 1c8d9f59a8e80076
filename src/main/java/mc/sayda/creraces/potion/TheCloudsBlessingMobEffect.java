/*
 * Beneficial effect that sets only its category, colour and the call_aurai key, which differs from
 * the class name.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class TheCloudsBlessingMobEffect extends MobEffect {
	public TheCloudsBlessingMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -52);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.call_aurai";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
