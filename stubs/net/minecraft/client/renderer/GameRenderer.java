// Stand-in of Minecraft's GameRenderer: nothing is drawn in the stand-in.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class GameRenderer {
	public void m_109113_(ItemStack stack) {
	}
}
