/*
 * Advances numNumpad for the left key. On the whole track it moves 4 to 5 and 6 to 7; on the .1
 * track it moves 1.1 to 2.1, 5.1 to 6.1 and 8.1 to 9.1. Any other value resets to 0. Each change
 * is written through the capability and followed by syncPlayerVariables.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SecretNumpadLeftProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Example on the whole track: up, up, down, down reaches 4, so left here makes 5. Right
		// then makes 6, and left again makes 7.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 4) {
			{
				double _setval = 5;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.numNumpad = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 6) {
				{
					double _setval = 7;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.numNumpad = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			} else {
				// On the .1 track, down from 0 gives 1.1 and this branch makes 2.1; up then takes
				// it on to 3.1.
				if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 1.1) {
					{
						double _setval = 2.1;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.numNumpad = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else {
					if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 5.1) {
						{
							double _setval = 6.1;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.numNumpad = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
					} else {
						// 8.1 comes from the right key at 7.1. After 9.1, the down key reaches
						// 10.1, which the OK key acts on.
						if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 8.1) {
							{
								double _setval = 9.1;
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											capability.numNumpad = _setval;
											capability.syncPlayerVariables(entity);
										});
							}
						} else {
							{
								// Every unmatched value, 0 included, lands here, so pressing left
								// first never starts a sequence.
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
}
