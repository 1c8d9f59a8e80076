/*
 * Pins fixed stat values into an item stack's tag for two specific items, then passes the stack to
 * the AP and AD scaling procedures in that order.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.world.item.ItemStack;

public class ScalingItemValueProcedure {
	public static void execute(ItemStack itemstack) {
		if (itemstack.m_41720_() == CreracesModItems.DEBUGSTICK.get()) {
			// Each value is written only when it differs from 9999, so a stack already at the
			// target keeps its tag unchanged.
			if (itemstack.m_41784_().m_128459_("adValue") != 9999) {
				itemstack.m_41784_().m_128347_("adValue", 9999);
			}
			if (itemstack.m_41784_().m_128459_("apValue") != 9999) {
				itemstack.m_41784_().m_128347_("apValue", 9999);
			}
			if (itemstack.m_41784_().m_128459_("ahValue") != 9999) {
				itemstack.m_41784_().m_128347_("ahValue", 9999);
			}
			if (itemstack.m_41784_().m_128459_("crValue") != 9999) {
				itemstack.m_41784_().m_128347_("crValue", 9999);
			}
		}
		// Only the ad and ap values are pinned here, to 75; any ah or cr values on this stack stay
		// as they are.
		if (itemstack.m_41720_() == CreracesModItems.VOID_CRYSTAL_ITEM.get()) {
			if (itemstack.m_41784_().m_128459_("adValue") != 75) {
				itemstack.m_41784_().m_128347_("adValue", 75);
			}
			if (itemstack.m_41784_().m_128459_("apValue") != 75) {
				itemstack.m_41784_().m_128347_("apValue", 75);
			}
		}
		// These run for every stack, whatever its item, and always after the pinning above, so the
		// fixed values are already in the tag when they are called.
		APScalingItemValuesProcedure.execute(itemstack);
		ADScalingItemValuesProcedure.execute(itemstack);
	}
}
