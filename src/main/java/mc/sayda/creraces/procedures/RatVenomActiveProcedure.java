/*
 * Does work only on ticks where the entity's tick count is a multiple of 20, and only on a server
 * level. It then deals damage equal to max health times RATVENOM and spawns three venom particles
 * one block above the entity's feet, spread 0.3 on each axis.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.RatkinCommonConfiguration;
import mc.sayda.creraces.init.CreracesModParticleTypes;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class RatVenomActiveProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each second the venom takes the RatVenom share (config "RatVenom", 0.04) of the victim's max health.
		if (entity.f_19797_ % 20 == 0 && world instanceof ServerLevel _level) {
			// For example, 20 max health with a factor of 0.05 deals 1.0 damage per second.
			entity.m_6469_(new DamageSource("ratVenom"), (float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * RatkinCommonConfiguration.RATVENOM.get()));
			_level.m_8767_((SimpleParticleType) (CreracesModParticleTypes.RAT_VENOM_VFX.get()), entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 3, 0.3, 0.3, 0.3, 0.01);
		}
	}
}
