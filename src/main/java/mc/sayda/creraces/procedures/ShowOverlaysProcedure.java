/*
 * Decides whether race overlays are shown for an entity. Both the entity's ShowRaceOverlay player
 * variable and the RACEOVERLAYS common setting must be true.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class ShowOverlaysProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Without the capability, a freshly built PlayerVariables supplies ShowRaceOverlay in its
		// default state.
		if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).ShowRaceOverlay) == true
				&& (CreracesCommonConfiguration.RACEOVERLAYS.get()) == true)) {
			return true;
		}
		return false;
	}
}
