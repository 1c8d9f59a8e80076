package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

/**
 * ServerConfigMenu's allowa1: the world's AllowA1, which AllowA1ValueProcedure shows beside the button,
 * is switched.
 */
public class ToggleAllowA1Procedure {
	/**
	 * Each call inverts AllowA1, so a second press restores it; syncData then runs on the same
	 * world.
	 */
	public static void execute(LevelAccessor world) {
		CreracesModVariables.MapVariables.get(world).AllowA1 = !CreracesModVariables.MapVariables.get(world).AllowA1;
		CreracesModVariables.MapVariables.get(world).syncData(world);
	}
}
