/*
 * Sets RaceUpdate to true and syncs it for any entity whose IsRace is not 17, 9.2 or 9.3, the
 * values UIKitsuneShowProcedure, UINaiadShowProcedure and UIDryadShowProcedure test for. Those
 * three races and a null entity are left unchanged.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class TrueInvisibilityEndProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 17)
				|| (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 9.2)
				|| (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 9.3))) {
			{
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.RaceUpdate = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
