/*
 * Acts only on pre-render HUD events of type ALL, and only while ShowOverlaysProcedure returns
 * true for the local player. It then sets up blending, draws up to three textures in one column
 * left of the screen centre, and restores the render state. Each texture is decided by its own
 * procedure, so the race icon and both crystals can appear in any combination.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import mc.sayda.creraces.procedures.ShowOverlaysProcedure;
import mc.sayda.creraces.procedures.UIAuraiShowProcedure;
import mc.sayda.creraces.procedures.UIBeastmenShowProcedure;
import mc.sayda.creraces.procedures.UIDragonbornShowProcedure;
import mc.sayda.creraces.procedures.UIDryadShowProcedure;
import mc.sayda.creraces.procedures.UIElfShowProcedure;
import mc.sayda.creraces.procedures.UIKitsuneShowProcedure;
import mc.sayda.creraces.procedures.UINaiadShowProcedure;
import mc.sayda.creraces.procedures.UINixieShowProcedure;
import mc.sayda.creraces.procedures.UIOreadShowProcedure;
import mc.sayda.creraces.procedures.UIRaceHasNotA2Procedure;
import mc.sayda.creraces.procedures.UIRatkinShowProcedure;
import mc.sayda.creraces.procedures.UIShowAToggleProcedure;
import mc.sayda.creraces.procedures.UIUnknownShowProcedure;
import mc.sayda.creraces.procedures.UIVeloxShowProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The race HUD, in TemperatureOverlay's pattern: while ShowOverlaysProcedure allows it, the race
 * icon that the UI*ShowProcedures choose (the race selection pages' portraits) left of the hotbar,
 * and above it the ability marks: the A2 crystal greyed red when UIRaceHasNotA2Procedure says so,
 * and a green crystal while the ability toggle is on (UIShowAToggleProcedure).
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class RaceOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		// This same event fires for other element types. Acting only on ALL draws the overlay
		// once, instead of once per element.
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int w = event.getWindow().m_85445_();
			int h = event.getWindow().m_85446_();
			int posX = w / 2;
			Player entity = Minecraft.m_91087_().f_91074_;
			// This return comes before any render state is changed, so nothing needs restoring.
			if (!ShowOverlaysProcedure.execute(entity))
				return;
			RenderSystem.m_69465_();
			RenderSystem.m_69458_(false);
			RenderSystem.m_69478_();
			RenderSystem.m_157427_(GameRenderer::m_172817_);
			// Blending with SRC_ALPHA and ONE_MINUS_SRC_ALPHA lets transparent texture pixels show
			// the HUD beneath.
			RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			RenderSystem.m_157429_(1, 1, 1, 1);
			Gui gui = Minecraft.m_91087_().f_91065_;
			// The first procedure in this chain that returns true picks the icon, so if two races
			// match, the earlier one wins. If none match, UIUnknownShowProcedure included, icon
			// stays null.
			String icon = UIOreadShowProcedure.execute(entity) ? "race9.1"
					: UINaiadShowProcedure.execute(entity) ? "race9.2"
							: UIDryadShowProcedure.execute(entity) ? "race9.3"
									: UIAuraiShowProcedure.execute(entity) ? "race9.4"
											: UIBeastmenShowProcedure.execute(entity) ? "race10"
													: UIDragonbornShowProcedure.execute(entity) ? "race3"
															: UIElfShowProcedure.execute(entity) ? "race12"
																	: UIVeloxShowProcedure.execute(entity) ? "race13"
																			: UINixieShowProcedure.execute(entity) ? "race14"
																					: UIKitsuneShowProcedure.execute(entity) ? "race17"
																							: UIRatkinShowProcedure.execute(entity) ? "race18" : UIUnknownShowProcedure.execute(entity) ? "race_unknown" : null;
			if (icon != null) {
				// The icon name becomes the file name; for example, race9.1 loads
				// creraces:textures/screens/race9.1.png.
				RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/" + icon + ".png"));
				// Every draw uses x = posX - 113. Width 427 gives posX 213 by integer division, so
				// x is 100. The icon uses 20 for its size arguments, and the crystals use 16.
				gui.m_93133_(event.getMatrixStack(), posX - 91 - 22, h - 22, 0, 0, 20, 20, 20, 20);
			}
			// This check is independent of the icon choice, so the red crystal can appear with or
			// without an icon.
			if (UIRaceHasNotA2Procedure.execute(entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red.png"));
				// Each mark sits 18 pixels above the one before. With height 240, the icon's top
				// is 218, the red crystal's 200 and the green crystal's 182.
				gui.m_93133_(event.getMatrixStack(), posX - 91 - 22, h - 40, 0, 0, 16, 16, 16, 16);
			}
			if (UIShowAToggleProcedure.execute(entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green.png"));
				gui.m_93133_(event.getMatrixStack(), posX - 91 - 22, h - 58, 0, 0, 16, 16, 16, 16);
			}
			// m_69458_ was called with false before drawing and is set back to true here, and the
			// colour is reset to 1, 1, 1, 1 at the end.
			RenderSystem.m_69458_(true);
			RenderSystem.m_69453_();
			RenderSystem.m_69482_();
			RenderSystem.m_69461_();
			RenderSystem.m_157429_(1, 1, 1, 1);
		}
	}
}
