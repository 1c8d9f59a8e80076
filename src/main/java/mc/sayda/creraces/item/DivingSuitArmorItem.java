/*
 * Diving-suit armor: four nested subclasses each fix one equipment slot (head, chest, legs, feet),
 * and all of them share ArmorMaterials.f_40455_ and one per-tick hook that hands the wearing
 * player to DivingSuitProcedureProcedure.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.DivingSuitProcedureProcedure;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Abstract, so only the four slot subclasses are built; each passes its slot and a fresh
 * Item.Properties to this constructor.
 */
public abstract class DivingSuitArmorItem extends ArmorItem {
	public DivingSuitArmorItem(EquipmentSlot slot, Item.Properties properties) {
		super(ArmorMaterials.f_40455_, slot, properties);
	}

	/**
	 * Forge runs this for each worn armor piece on the player's tick, so wearing several suit
	 * pieces runs the procedure once per piece; only the player is passed on.
	 */
	@Override
	public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
		DivingSuitProcedureProcedure.execute(entity);
	}

	public static class Helmet extends DivingSuitArmorItem {
		public Helmet() {
			super(EquipmentSlot.HEAD, new Item.Properties());
		}
	}

	public static class Chestplate extends DivingSuitArmorItem {
		public Chestplate() {
			super(EquipmentSlot.CHEST, new Item.Properties());
		}
	}

	public static class Leggings extends DivingSuitArmorItem {
		public Leggings() {
			super(EquipmentSlot.LEGS, new Item.Properties());
		}
	}

	public static class Boots extends DivingSuitArmorItem {
		public Boots() {
			super(EquipmentSlot.FEET, new Item.Properties());
		}
	}
}
