/*
 * Formats the player's SkillPoints as a label rounded to a whole number, so 249.6 gives
 * "SkillPoints: 250"; a null entity gives an empty string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class FullSkillPointsValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The golem tablet's point total, under its 250/500/1000/2000 cost row.
		return "SkillPoints: " + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints);
	}
}
