/*
 * Neutral effect that hands every tick to RatVenomActiveProcedure with the entity's f_19853_ field
 * and the entity. The amplifier is dropped, so all levels behave the same here.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.RatVenomActiveProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class RatVenomMobEffect extends MobEffect {
	public RatVenomMobEffect() {
		super(MobEffectCategory.NEUTRAL, -7212434);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.rat_venom";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		RatVenomActiveProcedure.execute(entity.f_19853_, entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
