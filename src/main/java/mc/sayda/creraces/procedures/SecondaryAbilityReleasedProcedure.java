/*
 * On release of the secondary-ability key, when a race 20 entity is riding a GoblinAirshipEntity,
 * the airship keeps its horizontal motion while its vertical motion is set to 0.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.entity.GoblinAirshipEntity;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class SecondaryAbilityReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 20) {
			// The instanceof test fails on null, so the later calls on the same result run only
			// for an airship.
			if (entity.m_20202_() instanceof GoblinAirshipEntity && entity.m_20159_()) {
				entity.m_20202_().m_20256_(new Vec3(entity.m_20202_().m_20184_().m_7096_(), 0, entity.m_20202_().m_20184_().m_7094_()));
			}
		}
	}
}
