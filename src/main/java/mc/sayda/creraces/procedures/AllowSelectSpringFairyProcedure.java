package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.FairyCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelectSpringFairyProcedure {
	public static boolean execute(Entity entity) {
		// The null check wins over the flag, so no entity means no selection.
		if (entity == null)
			return false;
		// Gates the select button of the spring fairy screen.
		return FairyCommonConfiguration.SPRINGFAIRYALLOW.get();
	}
}
