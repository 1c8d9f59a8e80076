/*
 * Item whose m_7203_ opens the "MenuGUI" menu through OpenGUIProcedure at the player's position;
 * unlike the other menu items here, its properties get no m_41487_ call.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.OpenGUIProcedure;
import mc.sayda.creraces.world.inventory.MenuGUIMenu;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** The race-selection item: using it opens the race-selection menu (the Make procedures take it away). */
public class RaceSelectItem extends Item {
	public RaceSelectItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// Super runs first and its result is returned as is; the menu opening does not alter it.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// The screen name and MenuGUIMenu::new go together, with the coordinates read from the
		// player at use time.
		OpenGUIProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, "MenuGUI", MenuGUIMenu::new);
		return ar;
	}
}
