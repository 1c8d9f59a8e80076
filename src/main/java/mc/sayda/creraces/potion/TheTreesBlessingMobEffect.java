/*
 * Beneficial effect with only a category, colour and the call_dryad translation key; it overrides
 * no start, tick or end hook.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class TheTreesBlessingMobEffect extends MobEffect {
	public TheTreesBlessingMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6684775);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.call_dryad";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
