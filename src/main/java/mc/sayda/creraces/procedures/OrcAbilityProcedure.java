/*
 * Starts the orc's second ability. A2CD comes from the ORCA2 config value, and UltimateCooldown2
 * is A2CD reduced by the AH percentage. The rage effect is then given and Rage is filled, with
 * each capability write synced straight away.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.OrcCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class OrcAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Orcish rage (ORCISH_RAGE, given by nothing else) with a full Rage bar (the orc's ResourceBar 2).
		{
			double _setval = OrcCommonConfiguration.ORCA2.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// This reads the A2CD set just above, so the order matters. For example, A2CD 300 with
			// AH 20 gives 300 × 0.8 = 240.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD * (1 - ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100));
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.UltimateCooldown2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The effect lasts 200 ticks (ten seconds) at amplifier 0, with the ambient and visible
		// flags both off.
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.ORCISH_RAGE.get(), 200, 0, false, false));
		{
			// Rage is set to 100 on every use, whatever its value was before.
			double _setval = 100;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Rage = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
