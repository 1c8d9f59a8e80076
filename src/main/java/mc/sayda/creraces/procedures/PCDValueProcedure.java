/*
 * Builds the passive cooldown label as rounded current over maximum, so PassiveCooldown 12.6 with
 * PCD 30 reads "PCD: 13 / 30"; a null entity yields an empty string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class PCDValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "PCD: " + (Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveCooldown) + " / "
				+ (Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PCD)));
	}
}
