/*
 * Gives a living entity two MobEffectInstances lasting 1000000 ticks, the first at amplifier 1
 * (level II) and the second at amplifier 0, both with ambient and visible false.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class WildHuntEffectStartProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The hunt begins: swift and strong until WildHuntEffectEndProcedure calls it off.
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_()) {
			// 1000000 ticks at twenty a second is 50000 seconds, about 13.9 hours, which is long
			// enough to last until the end procedure removes the effects; both are skipped when
			// m_5776_() is true.
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1000000, 1, false, false));
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1000000, 0, false, false));
		}
	}
}
