package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class AllowA1ValueProcedure {
	/**
	 * String concatenation prints the AllowA1 field in its string form after the label.
	 */
	public static String execute(LevelAccessor world) {
		// The AllowA1 row of the debug and server config menus.
		return "AllowA1: " + CreracesModVariables.MapVariables.get(world).AllowA1;
	}
}
