/*
 * Defines an item built with 1 passed to m_41487_ on its properties. Its m_7579_ override keeps
 * the superclass return value and, after the superclass call, passes the target and source
 * entities to DaggerBleedProcedure.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.DaggerBleedProcedure;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class DaggerItem extends Item {
	public DaggerItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		DaggerBleedProcedure.execute(entity, sourceentity);
		return retval;
	}
}
