/*
 * Trades 200 Coins for 100 SkillPoints once per call, when the player holds at least 200 coins;
 * each of the two capability writes syncs to the client on its own.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

/**
 * ConvertShopGUI's convert: 200 Coins become 100 SkillPoints (its labels "convert 200 coins" / "to 100
 * skillpoints"); with fewer coins nothing happens.
 */
public class ConvertCoinsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Exactly 200 is enough: 450 coins and 10 skill points become 250 and 110, while 199 coins
		// leave both unchanged.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins >= 200) {
			{
				// Coins are taken before points are added, and each value is read fresh from the
				// capability.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins - 200;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Coins = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints + 100;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SkillPoints = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
