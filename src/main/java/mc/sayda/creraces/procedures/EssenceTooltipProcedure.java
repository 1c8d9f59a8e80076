/*
 * Adds a tooltip line to summon essence items that shows a unit name, chosen from the stack's
 * numeric "type" tag, and the rounded "tier" tag. The client-only event handler passes the hovered
 * stack and tooltip list to the private worker. The public two-argument overload reaches the same
 * worker without an event.
 */
package mc.sayda.creraces.procedures;

import java.util.List;

import javax.annotation.Nullable;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EssenceTooltipProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		// A null list leaves nowhere to write, so nothing is added.
		if (tooltip == null)
			return;
		String name = "";
		if (itemstack.m_41720_() == CreracesModItems.ESSENCE_SUMMON.get()) {
			if ((itemstack.m_41784_().m_128459_("type")) == 1) {
				name = "Ghoul";
			} else if ((itemstack.m_41784_().m_128459_("type")) == 2) {
				name = "Ranger";
			} else if ((itemstack.m_41784_().m_128459_("type")) == 3) {
				name = "Rogue";
			} else if ((itemstack.m_41784_().m_128459_("type")) == 4) {
				name = "Titan";
			} else if ((itemstack.m_41784_().m_128459_("type")) == 0.5) {
				name = "Crawler";
			} else {
				name = "Undefined";
			}
			// The tier is rounded to a whole number, so a stored 2.6 shows as "Tier 3".
			tooltip.add(new TextComponent("§7" + name + " (Tier " + Math.round(itemstack.m_41784_().m_128459_("tier")) + ")"));
		}
	}
}
