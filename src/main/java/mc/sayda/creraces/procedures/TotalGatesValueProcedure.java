/*
 * Reads TotalGates from the world's map variables and returns it as labelled text, rounded by
 * Math.round, so 2.5 shows as "TotalGates: 3".
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class TotalGatesValueProcedure {
	public static String execute(LevelAccessor world) {
		// The debug menu's global TotalGates row.
		return "TotalGates: " + Math.round(CreracesModVariables.MapVariables.get(world).TotalGates);
	}
}
