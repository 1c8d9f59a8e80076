package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.ElementalistCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect7Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Gates the select button of the elementalist screen.
		return ElementalistCommonConfiguration.ELEMENTALISTALLOW.get();
	}
}
