package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SkillValueProcedure {
	/**
	 * Same text and rounding as SkillPointsValueProcedure; changing one label leaves the other as
	 * it was.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Shown next to the coins on the convert and reconvert shops, which trade coins for skill points.
		return "SkillPoints: " + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints);
	}
}
