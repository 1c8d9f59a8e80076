/*
 * Handles the up key. Moving 0 to 1 and 1 to 2 opens the whole-number track, and 2.1 to 3.1 and
 * 4.1 to 5.1 continue the .1 track. Anything else sets numNumpad to 0, with syncPlayerVariables
 * after each write.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SecretNumpadUpProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Up from 0 picks the whole track, whereas down from 0 picks the .1 track.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 0) {
			{
				double _setval = 1;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.numNumpad = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			// Whole track so far: up 0 to 1, up 1 to 2, then down takes 2 to 3.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 1) {
				{
					double _setval = 2;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.numNumpad = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			} else {
				if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 2.1) {
					{
						double _setval = 3.1;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.numNumpad = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else {
					// 4.1 comes from right at 3.1; after 5.1, the left key gives 6.1.
					if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 4.1) {
						{
							double _setval = 5.1;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.numNumpad = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
					} else {
						{
							// Pressing up at 2 or any other unlisted value discards the progress.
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
