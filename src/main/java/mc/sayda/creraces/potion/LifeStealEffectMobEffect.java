/*
 * Beneficial mob effect with colour -6750157. m_19481_ returns a fixed string, and m_6584_ returns
 * true for every duration and amplifier.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class LifeStealEffectMobEffect extends MobEffect {
	public LifeStealEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6750157);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.life_steal";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
