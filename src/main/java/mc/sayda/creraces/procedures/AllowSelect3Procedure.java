package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.DragonbornCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect3Procedure {
	public static boolean execute(Entity entity) {
		// A null entity keeps the dragonborn button disabled, whatever the config says.
		if (entity == null)
			return false;
		// Gates the select button of the dragonborn screen.
		return DragonbornCommonConfiguration.DRAGONBORNALLOW.get();
	}
}
