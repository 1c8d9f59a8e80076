package mc.sayda.creraces.procedures;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SoggyEffectExpiresProcedure {
	/**
	 * Removes slowness of any origin, not only the one SoggyEffectProcedure added.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Dried off: the slowness SoggyEffectProcedure kept up goes at once.
		if (entity instanceof LivingEntity _entity)
			_entity.m_21195_(MobEffects.f_19597_);
	}
}
