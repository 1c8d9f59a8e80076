/*
 * Sets the capability's SkillSelect to 1 and syncs it, then runs the secondary ability key
 * procedure for the same entity and position.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class CrystalBlueUseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = (double) 1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SkillSelect = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// This call runs even when the entity has no capability, and in that case SkillSelect
		// stays unchanged.
		SecondaryAbilityOnKeyPressedProcedure.execute(world, x, y, z, entity);
	}
}
