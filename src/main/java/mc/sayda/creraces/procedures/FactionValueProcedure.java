/*
 * Builds a "Faction: N" label from the entity's player variables by rounding the faction value, so
 * 2.4 gives "Faction: 2"; a null entity gives an empty string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class FactionValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "Faction: " + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).Faction);
	}
}
