/*
 * Beneficial effect with only a category, colour and the call_oread translation key; it overrides
 * no start, tick or end hook.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class TheMountainsCallMobEffect extends MobEffect {
	public TheMountainsCallMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -52429);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.call_oread";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
