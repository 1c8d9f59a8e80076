package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.FairyCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect5Procedure {
	/**
	 * Stops at the first allowed kind; the button stays disabled only when all six fairy flags are
	 * off or the entity is null.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The fairy screen's select button: open while any fairy kind is allowed.
		return FairyCommonConfiguration.LIGHTFAIRYALLOW.get() || FairyCommonConfiguration.DARKFAIRYALLOW.get() || FairyCommonConfiguration.SPRINGFAIRYALLOW.get() || FairyCommonConfiguration.SUMMERFAIRYALLOW.get() || FairyCommonConfiguration.AUTUMNFAIRYALLOW.get() || FairyCommonConfiguration.WINTERFAIRYALLOW.get();
	}
}
