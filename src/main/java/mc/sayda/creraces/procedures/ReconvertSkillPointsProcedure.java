/*
 * Takes 100 SkillPoints and adds 200 Coins as two separate capability writes, each synced on its
 * own. Reads fall back to a default PlayerVariables, but ifPresent skips the writes when the
 * capability is absent. For example, 150 points and 30 coins become 50 points and 230 coins, while
 * 99 points change nothing.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

/**
 * ReconvertShopGUI's convert: 100 SkillPoints become 200 Coins (its labels "convert 100 skill" /
 * "points to 200 coins"); with fewer points nothing happens.
 */
public class ReconvertSkillPointsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The whole price must be there beforehand, so the balance can never go below zero.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= 100) {
			{
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints - 100;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SkillPoints = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Coins are read fresh after the SkillPoints write; the two fields are
				// independent, so the order of the blocks does not change the result.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins + 200;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Coins = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
