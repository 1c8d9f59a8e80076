/*
 * Defines an item with two overrides, each calling the superclass first and then a procedure.
 * m_7203_ passes the level and player to TestProcedure and returns the superclass result
 * unchanged. m_6883_ hands the stack to ScalingItemValueProcedure, the same hook the other scaling
 * items use.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.ScalingItemValueProcedure;
import mc.sayda.creraces.procedures.TestProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DebugstickItem extends Item {
	public DebugstickItem() {
		super(new Item.Properties());
	}

	/**
	 * TestProcedure receives only the level and player, not the hand or stack, so it cannot tell
	 * which hand triggered the call.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		ItemStack itemstack = ar.m_19095_();

		TestProcedure.execute(world, entity);
		return ar;
	}

	/**
	 * The same stack handling as the other scaling items, so this item's stack goes through
	 * ScalingItemValueProcedure on the same hook as theirs.
	 */
	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		ScalingItemValueProcedure.execute(itemstack);
	}
}
