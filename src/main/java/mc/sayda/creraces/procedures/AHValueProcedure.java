/*
 * Returns "AH: " plus the entity's rounded AH stat and a percent sign, e.g. 12.4 gives "AH: 12%".
 * A null entity gives "".
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class AHValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "AH: "
				+ Math.round(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).AH)) + "%";
	}
}
