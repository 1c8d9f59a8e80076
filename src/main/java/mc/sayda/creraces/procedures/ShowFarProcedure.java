package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class ShowFarProcedure {
	public static boolean execute(Entity entity) {
		// A null entity returns false, as in ShowCloseProcedure, so neither layout shows.
		if (entity == null)
			return false;
		// ButtonPos 1 places the selector buttons at the screen edges.
		return (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ButtonPos == 1;
	}
}
