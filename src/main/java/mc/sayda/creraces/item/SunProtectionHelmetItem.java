/*
 * Head-slot armor of material ArmorMaterials.f_40455_ whose Forge armor-tick hook passes the
 * wearing player to SunProtectionHelmetTickEventProcedure.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.SunProtectionHelmetTickEventProcedure;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SunProtectionHelmetItem extends ArmorItem {
	public SunProtectionHelmetItem() {
		super(ArmorMaterials.f_40455_, EquipmentSlot.HEAD, new Item.Properties());
	}

	/**
	 * Forge calls this for the worn helmet on the player's tick; only the player is forwarded, not
	 * the stack or the world.
	 */
	@Override
	public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
		SunProtectionHelmetTickEventProcedure.execute(entity);
	}
}
