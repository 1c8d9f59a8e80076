/*
 * Grants 1000 SkillPoints by reading the current value, adding to it and writing the sum back with
 * a sync.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

/**
 * DebugMenu's points (its label "points", beside the SkillPoints it shows): 1000 SkillPoints more.
 */
public class DebugPointsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// The sum is read through orElse but stored through ifPresent, so an entity without
			// the capability stays unchanged; with the capability, 250 becomes 1250.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints + 1000;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SkillPoints = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
