package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.FairyCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class FairyInfoAllowProcedure {
	/**
	 * A null entity gives false, and so does either fairy being disallowed. The entity is not
	 * otherwise read.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The arrows flip between the day and night fairy pages, so both fairies must be allowed.
		return FairyCommonConfiguration.LIGHTFAIRYALLOW.get() && FairyCommonConfiguration.DARKFAIRYALLOW.get();
	}
}
