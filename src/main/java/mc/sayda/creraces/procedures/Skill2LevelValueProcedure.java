/*
 * Builds a "level/cap" label from the rounded TempValue2 and a denominator chosen by RaceString:
 * core1 through core4 give /2, /4, /6 and /8, and any other value gives /?. A null entity gives an
 * empty string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class Skill2LevelValueProcedure {
	/**
	 * Math.round turns the double into a long, so a TempValue2 of 2.6 under core2 reads "3/4".
	 * RaceString must match exactly, so "Core1" falls through to "/?". When the capability is
	 * missing, both fields are read from a newly created PlayerVariables object.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables()).RaceString.equals("core1")) {
			return Math.round(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).TempValue2) + "/2";
		} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables()).RaceString.equals("core2")) {
			return Math.round(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).TempValue2) + "/4";
		} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables()).RaceString.equals("core3")) {
			return Math.round(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).TempValue2) + "/6";
		} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables()).RaceString.equals("core4")) {
			return Math.round(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).TempValue2) + "/8";
		}
		return Math.round(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables()).TempValue2) + "/?";
	}
}
