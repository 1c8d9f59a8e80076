/*
 * Runs the first custom race's secondary ability. It sets A2CD from CR1A2 and derives
 * UltimateCooldown2 with the AH reduction. Then, on the server, it calls the datapack function
 * "<CR1DATAPACK>:secondary_ability" as the player. The cooldown is set whether or not that
 * function exists.
 */
package mc.sayda.creraces.procedures;

import java.util.Locale;
import java.util.Optional;

import mc.sayda.creraces.configuration.CustomRacesConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class CR1AbilityProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A custom race runs its datapack's function, as MakeCR1Procedure runs "make_race" and IfCR1Procedure "on_tick".
		{
			// A2CD must be written before the next block reads it back.
			double _setval = CustomRacesConfiguration.CR1A2.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// A2CD 100 with AH 20 gives a cooldown of 80.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD * (1 - ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100));
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.UltimateCooldown2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			Entity _ent = entity;
			if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
				// Lower-casing with Locale.ENGLISH keeps the id the same whatever the JVM locale,
				// so datapack "MyRace" becomes "myrace:secondary_ability"; characters a resource
				// location rejects make the constructor throw.
				Optional<CommandFunction> _fopt = _ent.m_20194_().m_129890_()
						.m_136118_(new ResourceLocation((CustomRacesConfiguration.CR1DATAPACK.get() + ":secondary_ability").toLowerCase(Locale.ENGLISH)));
				// When no function has that id, nothing runs and only the cooldown remains set.
				if (_fopt.isPresent()) {
					// Runs with the player's own command source, so the function's @s and position
					// refer to the player.
					_ent.m_20194_().m_129890_().m_136112_(_fopt.get(), _ent.m_20203_());
				}
			}
		}
	}
}
