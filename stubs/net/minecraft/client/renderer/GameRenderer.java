// Stand-in of Minecraft's GameRenderer: a frame draws nothing but runs what draws it: the
// entities' renderers, the HUD (Forge's overlay events) and the open screen.
package net.minecraft.client.renderer;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class GameRenderer {
	private static final ShaderInstance POSITION_TEX = new ShaderInstance();

	public static ShaderInstance m_172817_() {
		return POSITION_TEX;
	}

	public void m_109113_(ItemStack stack) {
	}

	/**
	 * One frame, when a player is in the world: the entities the client is shown (those of its
	 * level on the server, shared rather than copied in the stand-in, the player's own aside; only
	 * types with a registered renderer, as the stand-in registers none for vanilla's), then the HUD,
	 * then the open screen, with the mouse where the stand-in keeps it: at the top-left corner, as
	 * no pointer moves here.
	 */
	public void m_109093_(float partialTicks, long nanoTime, boolean renderLevel) {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91074_ == null)
			return;
		if (renderLevel) {
			ServerPlayer player = minecraft.m_91403_().player();
			for (Entity entity : List.copyOf(player.f_19853_.entities()))
				if (entity != player && minecraft.m_91290_().m_114382_(entity) != null)
					minecraft.m_91290_().m_114384_(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), partialTicks, new PoseStack(), minecraft.m_91269_().m_110104_(),
							15728880);
		}
		minecraft.f_91065_.m_93030_(new PoseStack(), partialTicks);
		if (minecraft.f_91080_ != null)
			minecraft.f_91080_.m_6305_(new PoseStack(), 0, 0, partialTicks);
	}
}
