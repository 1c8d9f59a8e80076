/*
 * Builds the label "Skill Levels: a/b/c/d" from TempValue1 to TempValue4, each rounded separately
 * by Math.round. For example, 1.4, 2, 0.5 and 3 show as "1/2/1/3", since halves round up.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SkillLevelValueProcedure {
	public static String execute(Entity entity) {
		// A null entity gives an empty label rather than zeros.
		if (entity == null)
			return "";
		// The four core skill levels that Skill1..4LevelValueProcedure show one by one.
		return "Skill Levels: " + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).TempValue1) + "/" + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).TempValue2) + "/"
				+ Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).TempValue3) + "/" + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).TempValue4);
	}
}
