/*
 * Adds one to RaceRanking in the player-variables capability and syncs the new value.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

/**
 * DebugMenu's rankup: RaceRanking goes up by one.
 */
public class DebugRankupProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// No upper bound is checked here, so each call raises the rank by one: 3 becomes 4.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceRanking + 1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceRanking = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
