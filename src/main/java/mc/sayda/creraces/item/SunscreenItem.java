/*
 * Item whose m_7203_ calls SunscreenApplyProcedure with the player alone and returns the result
 * super produced, unchanged.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.SunscreenApplyProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SunscreenItem extends Item {
	public SunscreenItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		ItemStack itemstack = ar.m_19095_();

		// Runs after the super call, so the returned holder is already fixed before the procedure
		// acts.
		SunscreenApplyProcedure.execute(entity);
		return ar;
	}
}
