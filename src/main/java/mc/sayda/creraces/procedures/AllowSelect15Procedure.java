package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.TrollCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect15Procedure {
	public static boolean execute(Entity entity) {
		// The null check comes first, so the config is never read for null.
		if (entity == null)
			return false;
		// Gates the select button of the troll screen.
		return TrollCommonConfiguration.TROLLALLOW.get();
	}
}
