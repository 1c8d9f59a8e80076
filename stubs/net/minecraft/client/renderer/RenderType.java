// Stand-in of Minecraft's RenderType: a kind of draw and the texture it draws with. Setting it up
// binds its texture through the texture manager, as the game's texture state does; nothing is
// drawn.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
	private final String name;
	private final ResourceLocation texture;

	private RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	/** eyes: the texture drawn full-bright over the model */
	public static RenderType m_110488_(ResourceLocation texture) {
		return new RenderType("eyes", texture);
	}

	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture);
	}

	public static RenderType itemEntityTranslucentCull(ResourceLocation texture) {
		return new RenderType("item_entity_translucent_cull", texture);
	}

	public ResourceLocation texture() {
		return texture;
	}

	public void setupRenderState() {
		Minecraft.m_91087_().m_91097_().m_174784_(texture);
	}

	@Override
	public String toString() {
		return name + "[" + texture + "]";
	}
}
