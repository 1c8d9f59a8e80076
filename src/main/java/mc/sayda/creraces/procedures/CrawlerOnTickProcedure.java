/*
 * Keeps a TamableAnimal's persistent raceTeam tag in step with the raceTeam of its m_142480_
 * entity. It then calls m_6074_ when that entity's dz differs from the stored "session" number
 * while m_6084_ is true. Entities that are not a TamableAnimal, or whose m_142480_ is null, are
 * left alone.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;

public class CrawlerOnTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		ItemStack essence = ItemStack.f_41583_;
		if (((entity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null) : null) != null)) {
			if (!(((entity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null) : null)
					.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).raceTeam.equals(entity.getPersistentData().m_128461_("raceTeam")))) {
				// The tag is written only when it differs, and CancelIfTeamProcedure compares this
				// same raceTeam key.
				entity.getPersistentData().m_128359_("raceTeam",
						((entity instanceof TamableAnimal _tamEnt
								? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null)
										: null)
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
			}
		}
		// the summon dies once its owner's session value no longer matches the one it was stamped with
		if (((entity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null) : null) != null)
				&& (((entity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null) : null)
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dz != entity.getPersistentData().m_128459_("session")
						&& entity.m_6084_())) {
			// This check runs after the team copy, so the tag is still updated in the same call
			// even when m_6074_ follows.
			entity.m_6074_();
		}
	}
}
