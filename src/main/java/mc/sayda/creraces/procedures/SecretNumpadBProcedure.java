/*
 * One key of the secret numpad sequence: it moves the capability counter from 8 to 9 and resets it
 * to 0 from any other value. Both writes sync the player and are skipped when the entity has no
 * capability.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SecretNumpadBProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only 8 is accepted, so pressing this key out of order, for example at 3, restarts the
		// sequence from 0.
		if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).numNumpad == 8) {
			{
				double _setval = (double) 9;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.numNumpad = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				double _setval = (double) 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.numNumpad = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
