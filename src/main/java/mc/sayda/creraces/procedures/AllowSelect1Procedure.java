package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.UndeadCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect1Procedure {
	public static boolean execute(Entity entity) {
		// A null entity disables the button before the undead flag is read.
		if (entity == null)
			return false;
		// Gates the select button of the undead screen.
		return UndeadCommonConfiguration.UNDEADALLOW.get();
	}
}
