package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class ShowCloseProcedure {
	public static boolean execute(Entity entity) {
		// Any ButtonPos other than 0 or 1 satisfies neither this nor ShowFarProcedure.
		if (entity == null)
			return false;
		// ButtonPos 0 places the selector buttons on the wheel near the centre.
		return (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ButtonPos == 0;
	}
}
