/*
 * Returns "AD: " plus the entity's rounded AD stat, e.g. 41.5 gives "AD: 42". A null entity gives
 * an empty string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class ADValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "AD: "
				+ Math.round(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).AD));
	}
}
