/*
 * Beneficial mob effect with colour -16751104. Its key is "effect.creraces.thorns", and m_6584_
 * returns true for any duration or amplifier.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ThornsEffectMobEffect extends MobEffect {
	public ThornsEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16751104);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.thorns";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
