/*
 * Reads the item's "type" tag as a double, creating the tag if absent.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.item.ItemStack;

public class EssenceSummonReturnTypeProcedure {
	public static double execute(ItemStack itemstack) {
		return (itemstack.m_41784_().m_128459_("type"));
	}
}
