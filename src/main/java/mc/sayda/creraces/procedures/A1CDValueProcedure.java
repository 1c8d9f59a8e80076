/*
 * Builds the text "A1CD: <UltimateCooldown> / <A1CD>" from the entity's player variables, both
 * rounded, e.g. 12.6 and 40 give "A1CD: 13 / 40".
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class A1CDValueProcedure {
	public static String execute(Entity entity) {
		// A null entity yields an empty string, and an entity without the capability reads fresh
		// default variables.
		if (entity == null)
			return "";
		return "A1CD: "
				+ Math.round(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown)) + " / "
				+ Math.round(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).A1CD));
	}
}
