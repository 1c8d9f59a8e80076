package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelectProcedure {
	public static boolean execute(Entity entity) {
		// One flag serves both selectors, so turning it off disables both of them.
		if (entity == null)
			return false;
		// Gates the select button of the human and mare selectors.
		return CreracesCommonConfiguration.HUMANALLOW.get();
	}
}
