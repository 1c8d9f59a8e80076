/*
 * Handles the right key. It moves numNumpad 5 to 6 and 7 to 8 on the whole-number track, and 3.1
 * to 4.1 and 7.1 to 8.1 on the .1 track. Any other value resets to 0, and each write is followed
 * by syncPlayerVariables.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SecretNumpadRightProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Right alternates with left in the middle of the whole track: left gives 5, right 6, left
		// 7, right 8.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 5) {
			{
				double _setval = 6;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.numNumpad = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 7) {
				{
					double _setval = 8;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.numNumpad = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			} else {
				// 3.1 is reached from 2.1 by up; next, up moves 4.1 on to 5.1.
				if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 3.1) {
					{
						double _setval = 4.1;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.numNumpad = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else {
					// 7.1 comes from down at 6.1; after 8.1, left gives 9.1.
					if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 7.1) {
						{
							double _setval = 8.1;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.numNumpad = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
					} else {
						{
							// From 0 or any non-matching step, the sequence restarts.
							double _setval = 0;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.numNumpad = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
					}
				}
			}
		}
	}
}
