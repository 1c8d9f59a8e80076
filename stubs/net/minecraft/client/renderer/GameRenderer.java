// Stand-in of Minecraft's GameRenderer: a frame draws nothing but runs what draws it: the HUD
// (Forge's overlay events).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class GameRenderer {
	private static final ShaderInstance POSITION_TEX = new ShaderInstance();

	public static ShaderInstance m_172817_() {
		return POSITION_TEX;
	}

	public void m_109113_(ItemStack stack) {
	}

	/** One frame: the HUD over the world, when a player is in it. */
	public void m_109093_(float partialTicks, long nanoTime, boolean renderLevel) {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91074_ != null)
			minecraft.f_91065_.m_93030_(new PoseStack(), partialTicks);
	}
}
