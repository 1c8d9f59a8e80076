/*
 * Builds the text "A2CD: <UltimateCooldown2> / <A2CD>" from the entity's player variables, both
 * rounded, e.g. 7.5 and 30 give "A2CD: 8 / 30".
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class A2CDValueProcedure {
	public static String execute(Entity entity) {
		// A null entity yields an empty string, and an entity without the capability reads fresh
		// default variables.
		if (entity == null)
			return "";
		return "A2CD: "
				+ Math.round(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown2)) + " / "
				+ Math.round(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).A2CD));
	}
}
