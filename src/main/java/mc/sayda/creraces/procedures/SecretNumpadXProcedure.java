/*
 * Sets numNumpad to 0 and syncs it whatever its current value, so this key abandons any sequence
 * in progress. A null entity or missing capability changes nothing.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SecretNumpadXProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.numNumpad = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
