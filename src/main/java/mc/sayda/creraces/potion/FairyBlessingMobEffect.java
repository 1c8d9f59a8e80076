/*
 * Beneficial effect that runs FairyBlessingActiveProcedure on the affected entity every tick,
 * since m_6584_ returns true for all durations and amplifiers.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.FairyBlessingActiveProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class FairyBlessingMobEffect extends MobEffect {
	public FairyBlessingMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -13369600);
	}

	/**
	 * Returns the healing_prayer key rather than one built from the class name, so language
	 * entries must use that key.
	 */
	@Override
	public String m_19481_() {
		return "effect.creraces.healing_prayer";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		FairyBlessingActiveProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
