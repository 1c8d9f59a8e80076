/*
 * Reads TotalPockets from the world's map variables and returns it as labelled text, rounded by
 * Math.round, so 4.5 shows as "TotalPockets: 5".
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class TotalPocketsValueProcedure {
	public static String execute(LevelAccessor world) {
		// The debug menu's global TotalPockets row.
		return "TotalPockets: " + Math.round(CreracesModVariables.MapVariables.get(world).TotalPockets);
	}
}
