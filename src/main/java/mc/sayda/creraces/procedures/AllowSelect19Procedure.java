package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.SlimeCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect19Procedure {
	public static boolean execute(Entity entity) {
		// No entity, no selection: the slime flag is only read otherwise.
		if (entity == null)
			return false;
		// Gates the select button of the slime screen.
		return SlimeCommonConfiguration.SLIMEALLOW.get();
	}
}
