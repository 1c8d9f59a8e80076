package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

/**
 * ServerConfigMenu's allowa2: the world's AllowA2, which AllowA2ValueProcedure shows beside the button,
 * is switched.
 */
public class ToggleAllowA2Procedure {
	/**
	 * Each call inverts AllowA2, so a second press restores it; syncData then runs on the same
	 * world.
	 */
	public static void execute(LevelAccessor world) {
		CreracesModVariables.MapVariables.get(world).AllowA2 = !CreracesModVariables.MapVariables.get(world).AllowA2;
		CreracesModVariables.MapVariables.get(world).syncData(world);
	}
}
