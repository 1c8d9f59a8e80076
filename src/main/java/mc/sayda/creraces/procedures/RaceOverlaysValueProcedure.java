package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class RaceOverlaysValueProcedure {
	public static String execute(Entity entity) {
		// Both flags are printed as Java prints them, for example "Overlays: true / false".
		if (entity == null)
			return "";
		// The debug menu's overlay row: the race overlay flag, then the cooldown overlay flag.
		return "Overlays: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ShowRaceOverlay + " / " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ShowCDOverlay;
	}
}
