/*
 * Runs each tick of the burnout effect: it renews one second of fire every twentieth tick so the
 * burning never lapses, and on server levels it sends particles around the target.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BurnoutEffectActiveProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Keeps the burnt-out target burning each second, with flames around it.
		if (entity.f_19797_ % 20 == 0)
			entity.m_20254_(1);
		// Two particles, centred a block above the feet and spread 0.3/0.5/0.3, are sent on every
		// call, not only once a second.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123744_, x, y + 1, z, 2, 0.3, 0.5, 0.3, 0.01);
	}
}
