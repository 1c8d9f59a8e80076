package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class AllowA2ValueProcedure {
	/**
	 * Reads the world-wide map variables, so every player sees the same value.
	 */
	public static String execute(LevelAccessor world) {
		// The AllowA2 row of the debug and server config menus.
		return "AllowA2: " + CreracesModVariables.MapVariables.get(world).AllowA2;
	}
}
