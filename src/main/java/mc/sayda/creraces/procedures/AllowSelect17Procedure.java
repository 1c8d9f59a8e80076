package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.KitsuneCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect17Procedure {
	public static boolean execute(Entity entity) {
		// Without an entity the kitsune button stays disabled, whatever the config says.
		if (entity == null)
			return false;
		// Gates the select button of the kitsune screen.
		return KitsuneCommonConfiguration.KITSUNEALLOW.get();
	}
}
