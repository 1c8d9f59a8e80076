/*
 * Neutral-category mob effect with colour -16738048. m_19481_ returns a fixed key string, and
 * m_6584_ returns true for every duration and amplifier.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FriendOfTheForestEffectMobEffect extends MobEffect {
	public FriendOfTheForestEffectMobEffect() {
		super(MobEffectCategory.NEUTRAL, -16738048);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.friend_of_the_forest";
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
