/*
 * Builds the passive stack label, naming it after the race value.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class PassiveStacksValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Race 1 prints the raw double, so 3 stacks shows as "Souls: 3.0"; race 10 rounds it to
		// "Souls: 3".
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			return "Souls: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks;
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 10) {
			return "Souls: " + (Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks));
		}
		// All other races, including missing capability defaults, get the generic "PassiveStacks:"
		// label with the rounded count.
		return "PassiveStacks: " + (Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks));
	}
}
