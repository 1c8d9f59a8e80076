package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * A shop page's buy button: the page's labelled cost (label_cost_N) is taken from Coins and the page's
 * item given; with too few coins nothing happens.
 */
public class BuyItemProcedure {
	public static void execute(Entity entity, double cost, ItemLike item) {
		if (entity == null)
			return;
		// A balance equal to the cost is enough. The check and the deduction each read Coins from
		// the capability separately.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins >= cost) {
			{
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins - cost;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Coins = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Coins are taken before the item is given, so a non-player entity pays and receives
			// nothing.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(item);
				// Always exactly one item, whatever the cost was.
				_setstack.m_41764_(1);
				// Whatever does not fit in the inventory is dropped at the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
	}
}
