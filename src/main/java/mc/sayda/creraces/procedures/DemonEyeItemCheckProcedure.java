/*
 * Converts 100 ItemStacks points into one Demon Eye. It gives the player the eye, removes one
 * Demon Tear from the inventory and lowers the counter by 100. Whether or not that happens, it
 * then runs the scaling value procedure on the given stack.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class DemonEyeItemCheckProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The threshold is inclusive: 130 points passes, gives one eye and leaves 30; 99 points
		// does nothing here.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ItemStacks >= 100) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(CreracesModItems.DEMON_EYE_ITEM.get());
				_setstack.m_41764_(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(CreracesModItems.DEMON_TEAR_ITEM.get());
				// Removes at most one item whose type matches Demon Tear, searching the inventory
				// together with the player's inventory menu craft slots.
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
			}
			{
				// The new value comes from a fresh read of the capability. Without a capability,
				// the default is read but nothing is stored.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ItemStacks - 100;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ItemStacks = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Runs on every call, including calls below the threshold.
		ScalingItemValueProcedure.execute(itemstack);
	}
}
