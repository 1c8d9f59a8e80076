/*
 * Stamps fixed stat numbers into an item stack's tag data, chosen by which registered item the
 * stack holds: an apValue for each listed item, and for some also ahValue or crValue. A key is
 * written only when its stored number differs from the target, so calling again on an already
 * stamped stack changes nothing. Stacks of unlisted items are left untouched.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.world.item.ItemStack;

public class APScalingItemValuesProcedure {
	public static void execute(ItemStack itemstack) {
		// The rose checks apValue and ahValue separately, so each is corrected on its own.
		if (itemstack.m_41720_() == CreracesModItems.CRYSTAL_ROSE_ITEM.get()) {
			if (itemstack.m_41784_().m_128459_("apValue") != 15) {
				itemstack.m_41784_().m_128347_("apValue", 15);
			}
			if (itemstack.m_41784_().m_128459_("ahValue") != 15) {
				itemstack.m_41784_().m_128347_("ahValue", 15);
			}
		}
		if (itemstack.m_41720_() == CreracesModItems.PLASMA_WAND_ITEM.get())
			if (itemstack.m_41784_().m_128459_("apValue") != 25) {
				itemstack.m_41784_().m_128347_("apValue", 25);
			}
		if (itemstack.m_41720_() == CreracesModItems.ANCIENT_SHARD_ITEM.get())
			if (itemstack.m_41784_().m_128459_("apValue") != 15) {
				itemstack.m_41784_().m_128347_("apValue", 15);
			}
		if (itemstack.m_41720_() == CreracesModItems.ANCIENT_SHARD_ACTIVE_ITEM.get())
			if (itemstack.m_41784_().m_128459_("apValue") != 60) {
				itemstack.m_41784_().m_128347_("apValue", 60);
			}
		if (itemstack.m_41720_() == CreracesModItems.ORB_HELLFIRE_ITEM.get()) {
			if (itemstack.m_41784_().m_128459_("apValue") != 30) {
				itemstack.m_41784_().m_128347_("apValue", 30);
			}
			if (itemstack.m_41784_().m_128459_("crValue") != 15) {
				// crValue has its own check, so it reaches 15 even when the orb's apValue is
				// already 30.
				itemstack.m_41784_().m_128347_("crValue", 15);
			}
		}
		if (itemstack.m_41720_() == CreracesModItems.CURSED_TOME_ITEM.get())
			if (itemstack.m_41784_().m_128459_("apValue") != 35) {
				itemstack.m_41784_().m_128347_("apValue", 35);
			}
		if (itemstack.m_41720_() == CreracesModItems.ROHANS_CANDLE_ITEM.get())
			if (itemstack.m_41784_().m_128459_("apValue") != 15) {
				itemstack.m_41784_().m_128347_("apValue", 15);
				// ahValue is set to 5 only alongside apValue, so a candle whose apValue already
				// reads 15 keeps whatever ahValue it has.
				itemstack.m_41784_().m_128347_("ahValue", 5);
			}
		if (itemstack.m_41720_() == CreracesModItems.VOID_TEAR_ITEM.get())
			if (itemstack.m_41784_().m_128459_("apValue") != 5) {
				itemstack.m_41784_().m_128347_("apValue", 5);
			}
		if (itemstack.m_41720_() == CreracesModItems.VOID_EYE_ITEM.get())
			if (itemstack.m_41784_().m_128459_("apValue") != 75) {
				itemstack.m_41784_().m_128347_("apValue", 75);
			}
	}
}
