/*
 * Beneficial mob effect with colour -7829368. m_19481_ returns a fixed key string, and m_6584_
 * returns true for any duration and amplifier.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class PredatorStackEffectMobEffect extends MobEffect {
	public PredatorStackEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -7829368);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.predator_stack_effect";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
