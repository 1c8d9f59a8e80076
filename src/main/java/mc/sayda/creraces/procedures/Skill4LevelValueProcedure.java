/*
 * Builds a progress label from the player's TempValue4: the rounded value, a slash, then a maximum
 * chosen by RaceString. The races core1 to core4 map to 2, 4, 6 and 8, the same caps
 * Skill3RankupProcedure applies for CORE_1 to CORE_4, and any other race shows "?".
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class Skill4LevelValueProcedure {
	public static String execute(Entity entity) {
		// A null entity gets an empty label rather than a fraction.
		if (entity == null)
			return "";
		// RaceString must equal the race name exactly. For example, race core2 with TempValue4 =
		// 2.6 gives "3/4", since Math.round rounds to the nearest whole number.
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).RaceString).equals("core1")) {
			return (Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).TempValue4)) + "/2";
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).RaceString).equals("core2")) {
			return (Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).TempValue4)) + "/4";
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).RaceString).equals("core3")) {
			return (Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).TempValue4)) + "/6";
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).RaceString).equals("core4")) {
			return (Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).TempValue4)) + "/8";
		}
		// Reached for any RaceString other than the four above, so the maximum is shown as
		// unknown, for example "5/?".
		return (Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).TempValue4)) + "/?";
	}
}
