/*
 * Builds a progress label for the entity's third skill value: TempValue3 rounded to a whole
 * number, a slash, then a maximum chosen from RaceString. core1 to core4 give 2, 4, 6 and 8, and
 * any other string gives a question mark.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class Skill3LevelValueProcedure {
	public static String execute(Entity entity) {
		// A null entity gets an empty label.
		if (entity == null)
			return "";
		// RaceString is matched with exact, case-sensitive equals, and a missing capability falls
		// back to a fresh default PlayerVariables. Example: core2 with TempValue3 of 2.6 gives
		// "3/4", since Math.round rounds to the nearest whole number.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).RaceString.equals("core1"))
			return "" + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).TempValue3) + "/2";
		else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).RaceString.equals("core2"))
			return "" + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).TempValue3) + "/4";
		else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).RaceString.equals("core3"))
			return "" + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).TempValue3) + "/6";
		else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).RaceString.equals("core4"))
			return "" + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).TempValue3) + "/8";
		// The rounded value is still shown here; only the maximum is left unknown.
		return "" + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).TempValue3) + "/?";
	}
}
