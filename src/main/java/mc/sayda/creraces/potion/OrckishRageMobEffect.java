/*
 * Beneficial mob effect with colour -3407872. Its key string is "effect.creraces.orcish_rage", and
 * m_6584_ always returns true.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class OrckishRageMobEffect extends MobEffect {
	public OrckishRageMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -3407872);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.orcish_rage";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
