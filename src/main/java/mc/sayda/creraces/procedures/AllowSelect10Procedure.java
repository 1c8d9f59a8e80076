package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.BeastmenCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect10Procedure {
	public static boolean execute(Entity entity) {
		// With no entity the button stays disabled, whatever the config says.
		if (entity == null)
			return false;
		// Gates the select button of the wolfmen screen.
		return BeastmenCommonConfiguration.WOLFMANALLOW.get();
	}
}
