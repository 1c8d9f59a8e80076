/*
 * Item whose m_7203_ opens the "DwarfBlueprintGUI" menu through OpenGUIProcedure at the position
 * read from the player.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.OpenGUIProcedure;
import mc.sayda.creraces.world.inventory.DwarfBlueprintGUIMenu;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The dwarf blueprint: using it opens the blueprint's recipes.
 */
public class DwarfBlueprintItem extends Item {
	public DwarfBlueprintItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// Super runs first and its result is what the method hands back; opening the screen does
		// not change it.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// The screen name and DwarfBlueprintGUIMenu::new are passed as a pair, along with the
		// world, the player's coordinates and the player.
		OpenGUIProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, "DwarfBlueprintGUI", DwarfBlueprintGUIMenu::new);
		return ar;
	}
}
