/*
 * Builds the text for one debug label from the capability's dx and px fields, each rounded to a
 * whole number.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class DxPxValueProcedure {
	/**
	 * A null entity yields an empty label. Values round half up, so dx 2.5 and px 7.4 show as "dx
	 * / px: 3 / 7".
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The debug menu's dx / px row.
		return "dx / px: " + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx) + " / " + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px);
	}
}
