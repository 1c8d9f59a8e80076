/*
 * Harmful mob effect with colour -10066330. m_19481_ returns a constant string, and m_6584_
 * returns true for any duration or amplifier.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FoulPlayMobEffect extends MobEffect {
	public FoulPlayMobEffect() {
		super(MobEffectCategory.HARMFUL, -10066330);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.foul_play";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
