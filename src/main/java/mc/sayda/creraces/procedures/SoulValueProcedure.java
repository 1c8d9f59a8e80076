package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SoulValueProcedure {
	public static String execute(Entity entity) {
		// Unlike the other value labels this is not rounded, so a double prints with its decimal,
		// for example 3.0.
		if (entity == null)
			return "";
		// Souls are the PassiveStacks, printed raw as PassiveStacksValueProcedure does for race 1.
		return "Souls: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks;
	}
}
