/*
 * Stamps fixed stat numbers into an item stack's tag data, chosen by which registered item the
 * stack holds: an adValue for each listed item, and for some also crValue or ahValue. A key is
 * written only when its stored number differs from the target, so a second call on an already
 * stamped stack changes nothing. Stacks of unlisted items are left untouched.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.world.item.ItemStack;

public class ADScalingItemValuesProcedure {
	public static void execute(ItemStack itemstack) {
		if (itemstack.m_41720_() == CreracesModItems.MYSTERIOUS_DEVICE_ITEM.get())
			if (itemstack.m_41784_().m_128459_("adValue") != 30) {
				itemstack.m_41784_().m_128347_("adValue", 30);
			}
		if (itemstack.m_41720_() == CreracesModItems.ANCIENT_KEY_ITEM.get())
			if (itemstack.m_41784_().m_128459_("adValue") != 15) {
				itemstack.m_41784_().m_128347_("adValue", 15);
			}
		if (itemstack.m_41720_() == CreracesModItems.BROKEN_BLADE_ITEM.get())
			if (itemstack.m_41784_().m_128459_("adValue") != 25) {
				itemstack.m_41784_().m_128347_("adValue", 25);
				// crValue is set to 5 only inside the adValue check, so a blade whose adValue
				// already reads 25 keeps whatever crValue it has.
				itemstack.m_41784_().m_128347_("crValue", 5);
			}
		if (itemstack.m_41720_() == CreracesModItems.SCORPION_CHAIN_ITEM.get()) {
			if (itemstack.m_41784_().m_128459_("adValue") != 15) {
				itemstack.m_41784_().m_128347_("adValue", 15);
			}
			// Unlike the blade, the chain checks each key on its own, so ahValue is corrected even
			// when adValue is already 15.
			if (itemstack.m_41784_().m_128459_("ahValue") != 15) {
				itemstack.m_41784_().m_128347_("ahValue", 15);
			}
		}
		if (itemstack.m_41720_() == CreracesModItems.ANCIENT_AXE_ITEM.get()) {
			if (itemstack.m_41784_().m_128459_("adValue") != 35) {
				itemstack.m_41784_().m_128347_("adValue", 35);
			}
			// crValue is checked separately here, so it reaches 15 even on an axe whose adValue is
			// already 35.
			if (itemstack.m_41784_().m_128459_("crValue") != 15) {
				itemstack.m_41784_().m_128347_("crValue", 15);
			}
		}
		if (itemstack.m_41720_() == CreracesModItems.MAGMA_ROD_ITEM.get())
			if (itemstack.m_41784_().m_128459_("adValue") != 25) {
				itemstack.m_41784_().m_128347_("adValue", 25);
			}
		if (itemstack.m_41720_() == CreracesModItems.DEMON_TEAR_ITEM.get())
			if (itemstack.m_41784_().m_128459_("adValue") != 5) {
				itemstack.m_41784_().m_128347_("adValue", 5);
			}
		if (itemstack.m_41720_() == CreracesModItems.DEMON_EYE_ITEM.get())
			if (itemstack.m_41784_().m_128459_("adValue") != 75) {
				itemstack.m_41784_().m_128347_("adValue", 75);
			}
	}
}
