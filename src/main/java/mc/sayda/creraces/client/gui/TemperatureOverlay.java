/*
 * Client-only Forge overlay handler that, when ThermometerShowTempProcedure returns true, draws a
 * 16 by 16 thermometer icon and a temperature text to the upper right of the screen centre. The
 * base icon is drawn first. Then each of four ChangeTempTexture procedures that returns true draws
 * its own texture in the same spot over what is already there. The text from
 * TemperatureValueProcedure goes beneath the icon. Render state is set before drawing and restored
 * afterwards, whether or not anything was drawn.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import mc.sayda.creraces.procedures.ChangeTempTexture1Procedure;
import mc.sayda.creraces.procedures.ChangeTempTexture2Procedure;
import mc.sayda.creraces.procedures.ChangeTempTexture3Procedure;
import mc.sayda.creraces.procedures.ChangeTempTexture4Procedure;
import mc.sayda.creraces.procedures.TemperatureValueProcedure;
import mc.sayda.creraces.procedures.ThermometerShowTempProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class TemperatureOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		// Only the ALL element type is handled; other element types pass through untouched.
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int w = event.getWindow().m_85445_();
			int h = event.getWindow().m_85446_();
			// Integer halves of the window size. For a 427 by 240 window, posX is 213 and posY is
			// 120, which puts the icon at (402, 8) and the text at (402, 26).
			int posX = w / 2;
			int posY = h / 2;
			Level world = null;
			double x = 0;
			double y = 0;
			double z = 0;
			Player entity = Minecraft.m_91087_().f_91074_;
			// With no player, world stays null and x, y, z stay 0, and these values are still
			// passed to the procedures below.
			if (entity != null) {
				world = entity.f_19853_;
				x = entity.m_20185_();
				y = entity.m_20186_();
				z = entity.m_20189_();
			}
			RenderSystem.m_69465_();
			RenderSystem.m_69458_(false);
			RenderSystem.m_69478_();
			RenderSystem.m_157427_(GameRenderer::m_172817_);
			RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			RenderSystem.m_157429_(1, 1, 1, 1);
			if (ThermometerShowTempProcedure.execute(entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/thermometer1.png"));
				Gui gui = Minecraft.m_91087_().f_91065_;
				gui.m_93133_(event.getMatrixStack(), posX + 189, posY - 112, (float) 0, (float) 0, 16, 16, 16, 16);
				// The four checks are independent, so more than one overlay can be drawn in the
				// same frame, and the last one that returns true is drawn on top.
				if (ChangeTempTexture1Procedure.execute(world, x, y, z)) {
					RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/thermometer.png"));
					gui.m_93133_(event.getMatrixStack(), posX + 189, posY - 112, (float) 0, (float) 0, 16, 16, 16, 16);
				}
				if (ChangeTempTexture2Procedure.execute(world, x, y, z)) {
					RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/thermometer2.png"));
					gui.m_93133_(event.getMatrixStack(), posX + 189, posY - 112, (float) 0, (float) 0, 16, 16, 16, 16);
				}
				if (ChangeTempTexture3Procedure.execute(world, x, y, z)) {
					RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/thermometer3.png"));
					gui.m_93133_(event.getMatrixStack(), posX + 189, posY - 112, (float) 0, (float) 0, 16, 16, 16, 16);
				}
				if (ChangeTempTexture4Procedure.execute(world, x, y, z)) {
					RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/thermometer4.png"));
					gui.m_93133_(event.getMatrixStack(), posX + 189, posY - 112, (float) 0, (float) 0, 16, 16, 16, 16);
				}
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), TemperatureValueProcedure.execute(world, x, y, z), posX + 189, posY - 94, -3355444);
			}
			// Restores the state changed above. This runs even when the thermometer was not shown,
			// so it has to stay outside the if block.
			RenderSystem.m_69458_(true);
			RenderSystem.m_69453_();
			RenderSystem.m_69482_();
			RenderSystem.m_69461_();
			RenderSystem.m_157429_(1, 1, 1, 1);
		}
	}
}
