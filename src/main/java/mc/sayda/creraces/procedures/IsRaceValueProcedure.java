/*
 * Returns the label "IsRace: " followed by the IsRace value, which is read from a fresh
 * PlayerVariables when the capability is absent; a null entity yields an empty string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class IsRaceValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("IsRace: "
				+ ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace));
	}
}
