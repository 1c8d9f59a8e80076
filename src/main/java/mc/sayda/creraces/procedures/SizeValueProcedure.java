/*
 * Builds the text "Size: " followed by the entity's Size player variable. A default
 * PlayerVariables is read when the capability is missing, and a null entity gives an empty string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SizeValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ((("Size: ") + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).Size)));
	}
}
