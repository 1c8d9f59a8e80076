/*
 * Zeroes three cooldown fields of the entity's player-variables capability, writing and syncing
 * each one in its own block.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

/**
 * DebugMenu's cdreset: the running ability cooldowns that RaceTickProcedure counts down go to 0.
 */
public class DebugCooldownResetProcedure {
	/**
	 * A null entity, or one without the capability, changes nothing, because every write sits
	 * inside ifPresent.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// UltimateCooldown, UltimateCooldown2 and PassiveCooldown are cleared in that order,
			// and each gets its own syncPlayerVariables call.
			double _setval = 0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.UltimateCooldown = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.UltimateCooldown2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PassiveCooldown = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
