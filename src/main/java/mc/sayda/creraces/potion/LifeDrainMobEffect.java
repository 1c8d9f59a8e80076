/*
 * Beneficial effect that sets only its category, colour and translation key; it overrides no
 * start, tick or end hook.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class LifeDrainMobEffect extends MobEffect {
	public LifeDrainMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10092544);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.life_drain";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
