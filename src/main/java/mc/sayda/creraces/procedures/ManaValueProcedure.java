/*
 * Builds the mana label text for an entity from its player-variables capability.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class ManaValueProcedure {

	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Mana is rounded to a whole number, e.g. 12.6 gives "Mana: 13". A missing capability
		// reads a fresh PlayerVariables instead.
		return (("Mana: ") + "" + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).Mana) + "");
	}
}
