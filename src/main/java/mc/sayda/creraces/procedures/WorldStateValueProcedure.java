/*
 * Reads WorldState from the world's map variables and returns it as labelled text, rounded by
 * Math.round, so 1.5 shows as "WorldState: 2".
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class WorldStateValueProcedure {
	public static String execute(LevelAccessor world) {
		// The debug menu's global WorldState row.
		return "WorldState: " + Math.round(CreracesModVariables.MapVariables.get(world).WorldState);
	}
}
