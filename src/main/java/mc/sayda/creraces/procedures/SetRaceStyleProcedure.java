/*
 * Stores the given style number in the player's RaceStyle and syncs it. The number is written as
 * passed, with no range check.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

/**
 * MirrorGUI's fox buttons: the RaceStyle that MirrorGUIShow0-6Procedure show and KitsuneAbilityProcedure
 * summons.
 */
public class SetRaceStyleProcedure {
	public static void execute(Entity entity, double style) {
		if (entity == null)
			return;
		{
			double _setval = style;
			// When the capability is missing, ifPresent skips the write, so nothing is stored and
			// nothing is synced.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceStyle = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
