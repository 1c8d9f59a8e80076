/*
 * Returns "AP: " plus the entity's rounded AP stat, e.g. 19.6 gives "AP: 20". A null entity gives
 * an empty string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class APValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "AP: "
				+ Math.round(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).AP));
	}
}
