/*
 * Returns "ItemStacks: " plus the rounded ItemStacks player variable, or an empty string for a
 * null entity.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class ItemStacksValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Math.round turns the value into a whole number, so 2.6 shows as "ItemStacks: 3".
		return (("ItemStacks: "
				+ Math.round(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ItemStacks))));
	}
}
