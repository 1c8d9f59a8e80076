package mc.sayda.creraces.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BoilingOnTickProcedure {
	/**
	 * Damage is only dealt on the server, and only on ticks whose count is a multiple of 20.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Boiling scalds: one point of heat damage a second while the effect lasts.
		if (entity.f_19797_ % 20 == 0 && !world.m_5776_())
			entity.m_6469_(new DamageSource("boiling"), 1);
	}
}
