package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class CRValueProcedure {
	/**
	 * The stored double is rounded to the nearest whole number. A null entity gives an empty row.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The CR row of the debug menu and the item storage screen.
		return "CR: " + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).CR);
	}
}
