// Stand-in of blaze3d's RenderSystem: the render state calls the screens make; nothing is drawn,
// so each is a no-op, but a texture set for drawing is read (and missed when absent).
package com.mojang.blaze3d.systems;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	public static void m_157429_(float red, float green, float blue, float alpha) {
	}

	public static void m_69478_() {
	}

	public static void m_69453_() {
	}

	public static void m_69461_() {
	}

	public static void m_157456_(int unit, ResourceLocation texture) {
		Minecraft.m_91087_().m_91097_().m_174784_(texture);
	}
}
