// Stand-in of Minecraft's Item: its registry name and tags come from the item registry.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
	private final int maxStackSize;

	public Item(Properties properties) {
		this.maxStackSize = properties.maxStackSize;
	}

	@Override
	public Item m_5456_() {
		return this;
	}

	public int m_41459_() {
		return maxStackSize;
	}

	public ResourceLocation getRegistryName() {
		return ForgeRegistries.ITEMS.getKey(this);
	}

	public String m_5524_() {
		ResourceLocation name = getRegistryName();
		return name == null ? "item.unregistered" : "item." + name.m_135827_() + "." + name.m_135815_();
	}

	@Override
	public String toString() {
		return String.valueOf(getRegistryName());
	}

	/** A right click with this item in hand: by default nothing happens. */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	public static class Properties {
		private int maxStackSize = 64;

		public Properties m_41487_(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}
	}
}
