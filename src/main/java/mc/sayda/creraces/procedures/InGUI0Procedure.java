/*
 * Sets the entity's InGUI player variable to 0, then calls syncPlayerVariables on it; a null
 * entity, or one without the capability, is left unchanged.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class InGUI0Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double value = 0;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			((CreracesModVariables.PlayerVariables) capability).InGUI = value;
			((CreracesModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
		});
	}
}
