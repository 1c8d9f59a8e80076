package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.RatkinCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect18Procedure {
	public static boolean execute(Entity entity) {
		// A null entity means no selection, whatever the ratkin flag holds.
		if (entity == null)
			return false;
		// Gates the select button of the ratkin screen.
		return RatkinCommonConfiguration.RATKINALLOW.get();
	}
}
