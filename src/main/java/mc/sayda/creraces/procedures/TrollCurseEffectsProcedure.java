/*
 * Builds a 10-tick, amplifier-0 MobEffectInstance, with ambient and visible both false, and passes
 * it to a living entity's m_7292_, but only when its level's m_5776_() is false.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TrollCurseEffectsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The troll's curse weakens its victim while it lasts.
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 10, 0, false, false));
	}
}
