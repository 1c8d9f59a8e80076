/*
 * Returns true only when the stack's "tier" value is above zero, such as tier 1.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.item.ItemStack;

public class EssenceMakeGlowProcedure {
	public static boolean execute(ItemStack itemstack) {
		if (itemstack.m_41784_().m_128459_("tier") > 0) {
			return true;
		}
		return false;
	}
}
