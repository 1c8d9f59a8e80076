/*
 * Sets SkillPoints to 0 in the entity's player-variables capability and syncs the change.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

/**
 * DebugMenu's ptreset: SkillPoints go back to 0.
 */
public class DebugPointsResetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// Nothing is read first, so any balance becomes 0, even a negative one; without the
			// capability nothing happens.
			double _setval = 0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SkillPoints = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
