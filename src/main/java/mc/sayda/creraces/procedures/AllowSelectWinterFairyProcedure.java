package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.FairyCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelectWinterFairyProcedure {
	public static boolean execute(Entity entity) {
		// Without an entity the button stays disabled, even if winter fairies are allowed.
		if (entity == null)
			return false;
		// Gates the select button of the winter fairy screen.
		return FairyCommonConfiguration.WINTERFAIRYALLOW.get();
	}
}
