package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.GiantCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect11Procedure {
	public static boolean execute(Entity entity) {
		// A null entity always disables the button, regardless of the config flag.
		if (entity == null)
			return false;
		// Gates the select button of the giant screen.
		return GiantCommonConfiguration.GIANTALLOW.get();
	}
}
