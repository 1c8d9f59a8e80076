/*
 * Returns true only while slot 4 of the player's open menu is empty, and false for a filled slot
 * or a null entity. OpenSync puts the target's m_21206_ stack in this slot.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class UndeadSummonGUIReturnOffProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (new Object() {
			public int getAmount(int sltid) {
				if (entity instanceof Player) {
					Player _player = (Player) entity;
					if (_player.f_36096_ instanceof Supplier _current) {
						Object _slots = _current.get();
						if (_slots instanceof Map _mapSlots) {
							ItemStack stack = ((Slot) _mapSlots.get(sltid)).m_7993_();
							if (stack != null)
								return stack.m_41613_();
						}
					}
				}
				// A zero count is returned whenever no Player, slot Map or stack is available, and
				// the slot then counts as empty.
				return 0;
			}
		}.getAmount((4)) > 0) {
			return false;
		}
		return true;
	}
}
