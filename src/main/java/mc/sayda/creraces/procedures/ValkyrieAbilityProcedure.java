/*
 * Handles the harpy's secondary key: A2CD comes from HARPYA2, UltimateCooldown2 is A2CD reduced by
 * AH percent, RaceAbilityToggle flips, and a player's m_150110_() fields are then set from the new
 * toggle.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.HarpyCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ValkyrieAbilityProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The harpy's flight toggle: MakeHarpyProcedure keeps flight only while RaceAbilityToggle is 1.
		{
			double _setval = HarpyCommonConfiguration.HARPYA2.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD * (1 - ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100));
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.UltimateCooldown2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Only 1 becomes 0; any other value, whether 0 or something unexpected such as 2,
			// becomes 1.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle == 1 ? 0 : 1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceAbilityToggle = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player) {
			// Reads the toggle after the flip above, so f_35936_ follows the new state; it is also
			// true whenever m_7500_() is true.
			_player.m_150110_().f_35936_ = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle == 1 || _player.m_7500_();
			// Only when f_35936_ ended false is f_35935_ forced to false; otherwise f_35935_ keeps
			// its value.
			if (!_player.m_150110_().f_35936_)
				_player.m_150110_().f_35935_ = false;
			// Called on every pass through the Player branch, whichever way the fields changed.
			_player.m_6885_();
		}
	}
}
