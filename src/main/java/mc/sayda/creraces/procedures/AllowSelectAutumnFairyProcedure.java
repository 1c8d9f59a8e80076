package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.FairyCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelectAutumnFairyProcedure {
	public static boolean execute(Entity entity) {
		// The null check wins over the flag, so no entity means no selection.
		if (entity == null)
			return false;
		// Gates the select button of the autumn fairy screen.
		return FairyCommonConfiguration.AUTUMNFAIRYALLOW.get();
	}
}
