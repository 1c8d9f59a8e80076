/*
 * Formats the entity's rounded TempValue1 as a fraction whose upper bound depends on RaceString.
 * "core1" through "core4" map to 2, 4, 6 and 8, and any other race shows "?". The capability is
 * read again for each comparison and for the value. A default PlayerVariables is used when the
 * capability is absent.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class Skill1LevelValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).RaceString).equals("core1")) {
			// Math.round rounds half up, so a TempValue1 of 1.5 with RaceString "core1" displays
			// "2/2".
			return ((("" + Math.round(
					(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).TempValue1))
					+ "/"
					+ "2"));
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).RaceString).equals("core2")) {
			return ((("" + Math.round(
					(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).TempValue1))
					+ "/"
					+ "4"));
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).RaceString).equals("core3")) {
			// For example, RaceString "core3" with TempValue1 4.4 rounds to 4 and displays "4/6".
			return ((("" + Math.round(
					(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).TempValue1))
					+ "/"
					+ "6"));
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).RaceString).equals("core4")) {
			return ((("" + Math.round(
					(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).TempValue1))
					+ "/"
					+ "8"));
		} else {
			// Races outside core1 to core4, including an empty RaceString, still show the rounded
			// value but with "?" as the bound, such as "3/?".
			return ((("" + Math.round(
					(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).TempValue1))
					+ "/" + "?"));
		}
	}
}
