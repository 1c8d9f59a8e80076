/*
 * Builds the label "Resource: " plus ResourceBar rounded to the nearest whole number by
 * Math.round. A null entity yields an empty string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class ResourceValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The debug menu's ResourceBar row.
		return "Resource: " + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ResourceBar);
	}
}
