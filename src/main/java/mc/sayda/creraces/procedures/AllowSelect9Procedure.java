package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.NymphCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect9Procedure {
	/**
	 * Returns false only when all four nymph flags are off, or when the entity is null.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Shared by the four nymph screens: open while any nymph kind is allowed.
		return NymphCommonConfiguration.OREADALLOW.get() || NymphCommonConfiguration.NAIADALLOW.get() || NymphCommonConfiguration.DRYADALLOW.get() || NymphCommonConfiguration.AURAIALLOW.get();
	}
}
