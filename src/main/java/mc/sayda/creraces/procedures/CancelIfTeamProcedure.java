/*
 * Decides a boolean from the raceTeam strings in persistent data. A non-Mob entity, or a Mob whose
 * m_5448_ is null, yields true.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;

public class CancelIfTeamProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		ItemStack essence = ItemStack.f_41583_;
		// false when the target shares this mob's race team, directly or through its owner
		if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null
				&& (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof TamableAnimal _tamIsTam ? _tamIsTam.m_21824_() : false) == false
						&& entity.getPersistentData().m_128461_("raceTeam")
								.equals((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).getPersistentData().m_128461_("raceTeam"))
						|| ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof TamableAnimal _tamIsTam ? _tamIsTam.m_21824_() : false)
								&& ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof TamableAnimal _tamEnt ? _tamEnt.m_142480_() : null) != null
								&& entity.getPersistentData().m_128461_("raceTeam")
										.equals(((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof TamableAnimal _tamEnt ? _tamEnt.m_142480_() : null)
												.getPersistentData().m_128461_("raceTeam"))))
			return false;
		// Also reached when the tags differ, for example "red" against "blue". It is also reached
		// when m_21824_ is true but m_142480_ is null, since that branch then has nothing to
		// compare.
		return true;
	}
}
