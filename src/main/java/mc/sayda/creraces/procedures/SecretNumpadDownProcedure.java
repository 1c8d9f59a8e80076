/*
 * Moves the player's numNumpad value one step along a key sequence when the down key is handled,
 * and drops it to 0 for any value that is not a valid down step. Two tracks share the value: whole
 * numbers and values ending in .1. Down serves both tracks: 2 to 3 and 3 to 4 on the whole track,
 * and 0 to 1.1, 6.1 to 7.1 and 9.1 to 10.1 on the other. Each write goes through ifPresent and is
 * followed by syncPlayerVariables.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SecretNumpadDownProcedure {
	public static void execute(Entity entity) {
		// A null entity leaves all state untouched.
		if (entity == null)
			return;
		// The read falls back to a new PlayerVariables when the capability is absent, but the
		// writes use ifPresent, so in that case nothing is stored.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 2) {
			{
				double _setval = 3;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.numNumpad = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 3) {
				{
					double _setval = 4;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.numNumpad = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			} else {
				// Exact == works here because the left key writes 6.1 from the same literal, so
				// the stored double equals this one bit for bit.
				if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 6.1) {
					{
						double _setval = 7.1;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.numNumpad = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else {
					if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 9.1) {
						{
							double _setval = 10.1;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.numNumpad = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
					} else {
						// From 0, down starts the .1 track (0 to 1.1) while up starts the whole
						// track, so the first key picks the sequence.
						if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 0) {
							{
								double _setval = 1.1;
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											capability.numNumpad = _setval;
											capability.syncPlayerVariables(entity);
										});
							}
						} else {
							{
								// Any other value, such as 1, 4 or a step already passed, resets
								// to 0, so a wrong key means starting over.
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
