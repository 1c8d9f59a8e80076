/*
 * Item that hands its stack to ScalingItemValueProcedure each time m_6883_ runs, after the
 * superclass version, regardless of slot or selection.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.ScalingItemValueProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MagmaRodItemItem extends Item {
	public MagmaRodItemItem() {
		super(new Item.Properties());
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		ScalingItemValueProcedure.execute(itemstack);
	}
}
