/*
 * Applies the mod's ASLEEP effect to a living entity for 100 ticks, with particles hidden, on the
 * server side.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DrowsyEndProcedure {
	/**
	 * A null entity, a non-living entity or a client-side call leaves everything unchanged.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Drowsiness ends in sleep: the registry pairs drowsy with asleep.
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.ASLEEP.get(), 100, 0, false, false));
	}
}
