package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.FairyCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelectLightFairyProcedure {
	public static boolean execute(Entity entity) {
		// Without an entity the button stays disabled, even if day fairies are allowed.
		if (entity == null)
			return false;
		// Gates the select button of the day fairy screen.
		return FairyCommonConfiguration.LIGHTFAIRYALLOW.get();
	}
}
