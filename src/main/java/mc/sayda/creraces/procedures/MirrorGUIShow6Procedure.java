/*
 * Returns true only when the capability's RaceStyle equals exactly 6, and false for a null entity;
 * any other style, fractional values included, gives false.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class MirrorGUIShow6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Shows the purple_fox preview for RaceStyle 6.
		return (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 6;
	}
}
