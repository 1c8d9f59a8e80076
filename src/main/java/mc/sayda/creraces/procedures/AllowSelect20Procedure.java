package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.GoblinCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect20Procedure {
	public static boolean execute(Entity entity) {
		// Without an entity the goblin button stays off regardless of config.
		if (entity == null)
			return false;
		// Gates the select button of the goblin screen.
		return GoblinCommonConfiguration.GOBLINALLOW.get();
	}
}
