/*
 * Item whose m_7203_ reads the player's three coordinates and passes them, with the world and the
 * player, to CrystalRedUseProcedure.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.CrystalRedUseProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RedCrystalItem extends Item {
	public RedCrystalItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		ItemStack itemstack = ar.m_19095_();
		// The coordinates are read once at use time, before the procedure runs, so the procedure
		// works from that snapshot of the player's position.
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();

		CrystalRedUseProcedure.execute(world, x, y, z, entity);
		return ar;
	}
}
