/*
 * Beneficial mob effect with colour -256. m_19481_ returns a constant key string, and m_6584_
 * returns true for all inputs.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ImmortalityMobEffect extends MobEffect {
	public ImmortalityMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -256);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.immortality";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
