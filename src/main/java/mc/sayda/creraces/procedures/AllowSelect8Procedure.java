package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.GolemCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Gates the select button of the golem screen.
		return GolemCommonConfiguration.GOLEMALLOW.get();
	}
}
