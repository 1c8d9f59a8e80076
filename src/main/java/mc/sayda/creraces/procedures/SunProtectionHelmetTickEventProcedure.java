/*
 * Gives a living entity a SUN_PROTECTION effect for 10 ticks at amplifier 0 with both flags false,
 * only where m_5776_ is false, so the effect lasts only while calls keep repeating.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SunProtectionHelmetTickEventProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.SUN_PROTECTION.get(), 10, 0, false, false));
	}
}
