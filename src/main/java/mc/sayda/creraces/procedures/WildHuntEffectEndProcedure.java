package mc.sayda.creraces.procedures;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class WildHuntEffectEndProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The hunt ends: the speed and strength WildHuntEffectStartProcedure gave go with it.
		if (entity instanceof LivingEntity _entity) {
			// Both effects are removed on either side, including any speed or strength with
			// another source.
			_entity.m_21195_(MobEffects.f_19596_);
			_entity.m_21195_(MobEffects.f_19600_);
		}
	}
}
