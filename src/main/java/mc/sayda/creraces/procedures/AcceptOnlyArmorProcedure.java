/*
 * Returns false for any stack whose item is an ArmorItem, and true for every other stack.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class AcceptOnlyArmorProcedure {
	public static boolean execute(ItemStack itemstack) {
		if ((itemstack.m_41720_() instanceof ArmorItem)) {
			return false;
		} else {
			return true;
		}
	}
}
