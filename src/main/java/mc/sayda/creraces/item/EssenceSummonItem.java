/*
 * Item with three hooks: m_5812_ asks EssenceMakeGlowProcedure about the stack, m_6883_ lets
 * EssenceSummonSetNBTProcedure update the stack each time it runs, and m_7203_ calls
 * EssenceSummonSummonProcedure with the world and the player.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.EssenceMakeGlowProcedure;
import mc.sayda.creraces.procedures.EssenceSummonSetNBTProcedure;
import mc.sayda.creraces.procedures.EssenceSummonSummonProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EssenceSummonItem extends Item {
	public EssenceSummonItem() {
		super(new Item.Properties());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		return EssenceMakeGlowProcedure.execute(itemstack);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		ItemStack itemstack = ar.m_19095_();

		// Only the world and the player go to the procedure, not the stack.
		EssenceSummonSummonProcedure.execute(world, entity);
		return ar;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Runs after the super call every time, whatever the slot or selected flag.
		EssenceSummonSetNBTProcedure.execute(itemstack);
	}
}
