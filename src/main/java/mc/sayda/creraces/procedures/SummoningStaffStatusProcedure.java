/*
 * Gives a race player's staff the value "None" for any stored target that is still empty.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class SummoningStaffStatusProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only entities whose IsRace value is 1 get defaults. For anyone else the stack is left as
		// it is.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			// getString yields an empty string for a missing key, so this writes only when target1
			// is unset or empty. An existing choice is kept.
			if ((itemstack.m_41784_().m_128461_("target1")).equals("")) {
				{
					ItemStack _setstack = itemstack;
					_setstack.m_41784_().m_128359_("target1", "None");
				}
			}
			if ((itemstack.m_41784_().m_128461_("target2")).equals("")) {
				{
					ItemStack _setstack = itemstack;
					_setstack.m_41784_().m_128359_("target2", "None");
				}
			}
		}
	}
}
