/*
 * Formats the entity's Coins as text prefixed "C$: ", rounded half up, so 41.5 shows as "C$: 42";
 * a null entity gives an empty string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class CoinValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("C$: " + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).Coins));
	}
}
