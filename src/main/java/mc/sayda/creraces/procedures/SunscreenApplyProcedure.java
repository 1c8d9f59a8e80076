/*
 * Applies the same SUN_PROTECTION effect as the helmet procedure but for 10000 ticks, which is 8
 * minutes 20 seconds at 20 ticks per second, only where m_5776_ is false; non-living entities are
 * ignored.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SunscreenApplyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.SUN_PROTECTION.get(), 10000, 0, false, false));
	}
}
