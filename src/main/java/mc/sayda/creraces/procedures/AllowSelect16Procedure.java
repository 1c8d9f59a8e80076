package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.OrcCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect16Procedure {
	public static boolean execute(Entity entity) {
		// A missing entity disables the button before the config is consulted.
		if (entity == null)
			return false;
		// Gates the select button of the orc screen.
		return OrcCommonConfiguration.ORCALLOW.get();
	}
}
