package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.VeloxCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelectVeloxProcedure {
	public static boolean execute(Entity entity) {
		// A null entity disables the velox button before its flag is read.
		if (entity == null)
			return false;
		// Gates the select button of the velox screen.
		return VeloxCommonConfiguration.VELOXALLOW.get();
	}
}
