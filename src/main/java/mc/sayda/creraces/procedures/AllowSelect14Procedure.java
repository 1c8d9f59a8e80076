package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.PixieCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect14Procedure {
	public static boolean execute(Entity entity) {
		// With no entity to check, selection is refused outright.
		if (entity == null)
			return false;
		// Gates the select button of the pixie screen.
		return PixieCommonConfiguration.PIXIEALLOW.get();
	}
}
