/*
 * Writes default summon values onto a stack whose tier is not yet positive.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.item.ItemStack;

public class EssenceSummonSetNBTProcedure {
	public static void execute(ItemStack itemstack) {
		if (itemstack.m_41784_().m_128459_("tier") <= 0) {
			itemstack.m_41784_().m_128347_("type", 1);

			itemstack.m_41784_().m_128347_("maxhealth", 10);

			// Tier is written last; once it is 1, later calls change nothing.
			itemstack.m_41784_().m_128347_("tier", 1);
		}
	}
}
