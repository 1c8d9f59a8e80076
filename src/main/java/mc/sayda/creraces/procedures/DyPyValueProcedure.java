/*
 * Builds the text for one debug label from the capability's dy and py fields, each rounded to a
 * whole number.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class DyPyValueProcedure {
	/**
	 * A null entity yields an empty label. Values round half up, so dy 3.5 and py 1.2 show as "dy
	 * / py: 4 / 1".
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The debug menu's dy / py row.
		return "dy / py: " + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy) + " / " + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py);
	}
}
