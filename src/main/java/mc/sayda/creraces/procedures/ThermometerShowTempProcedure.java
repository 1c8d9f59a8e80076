/*
 * True only when IsRace is exactly 5.5 or 5.6 and the COLDSWEAT config is off, so enabling that
 * config hides the temperature for both races. A null entity gives false, and any other race
 * value, even a nearby one, does not match the exact comparison.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class ThermometerShowTempProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// IfAutumnFairyProcedure (5.5) and IfWinterFairyProcedure (5.6) tie passives to biome temperature.
		return ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.5
				|| (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.6)
				&& !CreracesCommonConfiguration.COLDSWEAT.get();
	}
}
