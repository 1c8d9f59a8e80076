/*
 * Shows a three-column information page drawn on stone tablet images, with four buttons numbered 0
 * to 3. The constructor copies the world, position and player from the menu. Each draw puts down
 * the dimmed backdrop, the three tablets, the labels and then the hover text. Every button click
 * sends a NightFairyInfoGUIButtonMessage with its number and the position to the server, and also
 * runs handleButtonAction locally. Buttons 1 and 2 draw and act only while
 * FairyInfoAllowProcedure.execute returns true for the player; buttons 0 and 3 always act.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.NightFairyInfoGUIButtonMessage;
import mc.sayda.creraces.procedures.FairyInfoAllowProcedure;
import mc.sayda.creraces.world.inventory.NightFairyInfoGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class NightFairyInfoGUIScreen extends AbstractContainerScreen<NightFairyInfoGUIMenu> {
	/**
	 * This is the menu's own static map, so the buttons stored here under "button:" plus their
	 * field name can be read through NightFairyInfoGUIMenu.guistate; each init overwrites them.
	 */
	private final static HashMap<String, Object> guistate = NightFairyInfoGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_back;
	Button button_empty;
	Button button_empty1;
	Button button_i;

	public NightFairyInfoGUIScreen(NightFairyInfoGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This 176 by 166 box is only the origin for offsets. Most content lies outside it, at
		// negative offsets or offsets past 176.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The backdrop is drawn first so it sits underneath, and the hover text is drawn last so
		// it covers everything else.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// The same 151 by 200 tablet is drawn three times, at x 132, 6 and -119. These span 132 to
		// 283, 6 to 157 and -119 to 32, so neighbouring tablets overlap by 25 and 26 pixels. Each
		// later draw covers the one before, which leaves the leftmost tablet on top where they
		// overlap.
		this.m_93133_(ms, this.f_97735_ + 132, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + -119, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);

		// Blending is on only for the three tablet draws.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 closes the container through the player and consumes the key; every other
		// key goes to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Labels form three columns, with body text at x -110, 33 and 159. Each column has a
		// heading at y -20 and a title at y -11. Body text uses one translation key per line, at y
		// -2, 7, 16 and so on, 9 pixels apart. A new line therefore goes 9 below the column's last
		// one; for example, the passive column ends at 61, so the next line would go at 70.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_passive"), (float) (-65), (float) (-20), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_primary_ability"), (float) (54), (float) (-20), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_secondary_ability"), (float) (176), (float) (-20), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_innate"), (float) (-110), (float) (-2), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_can_fly_but_if_the"), (float) (-110), (float) (7), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_active"), (float) (33), (float) (-2), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_the_fairy_summons"), (float) (33), (float) (7), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_a_cloud_of_miasma"), (float) (33), (float) (16), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_blinding_all_nearby"), (float) (33), (float) (25), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_the_fairy_dashes_a"), (float) (159), (float) (7), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_dark_talent"), (float) (61), (float) (-11), -3407872);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_faerie"), (float) (-63), (float) (-11), -16751104);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_unseen_wonder"), (float) (186), (float) (-11), -16750951);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_few_blocks_forward"), (float) (159), (float) (16), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_while_turning"), (float) (159), (float) (25), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_invisible_for_24s"), (float) (159), (float) (34), -16777216);
		// These continue the passive column from y 16 to 61, below its lines at -2 and 7; the
		// order of the calls does not change where the text lands.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_fairy_gets_in_contact"), (float) (-110), (float) (16), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_with_either_rain_or"), (float) (-110), (float) (25), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_water_their_wings_will"), (float) (-110), (float) (34), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_sag_and_stop_working"), (float) (-110), (float) (43), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_until_they_are_dried"), (float) (-110), (float) (52), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_off_using_paper"), (float) (-110), (float) (61), -16777216);
		// This is the secondary column's first body line at y -2, even though its lines at 7 to 34
		// are drawn before it.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_active1"), (float) (159), (float) (-2), -16777216);
		// These continue the primary column at y 34, 43 and 52, below its lines at 7 to 25.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_entities_for_10_sec"), (float) (33), (float) (34), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_at_the_cost_of_2"), (float) (33), (float) (43), -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_info_gui.label_hunger"), (float) (33), (float) (52), -16777216);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This clears the flag set by m_90926_(true) in m_7856_, so it holds only while this
		// screen is open.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The back button sits at y 178, just below the tablets, which end at -29 + 200 = 171. It
		// is flush with the left edge of the leftmost tablet.
		button_back = new Button(this.f_97735_ + -119, this.f_97736_ + 178, 55, 20, new TranslatableComponent("gui.creraces.night_fairy_info_gui.button_back"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new NightFairyInfoGUIButtonMessage(0, x, y, z));
				NightFairyInfoGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		});
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
		button_empty = new Button(this.f_97735_ + -110, this.f_97736_ + 142, 18, 20, new TranslatableComponent("gui.creraces.night_fairy_info_gui.button_empty"), e -> {
			// The click repeats the FairyInfoAllowProcedure check because the override below only
			// skips drawing, and the button can still receive clicks while hidden. Without this
			// check, a click on the invisible button would still send message 1.
			if (FairyInfoAllowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new NightFairyInfoGUIButtonMessage(1, x, y, z));
				NightFairyInfoGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				// The check runs on every frame, so the button appears or disappears as soon as
				// the procedure's result changes, without reopening the screen.
				if (FairyInfoAllowProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// This mirrors button_empty on the right-hand side and sends number 2. At x 258 with width
		// 18 it ends at 276, inside the rightmost tablet's edge at 283.
		button_empty1 = new Button(this.f_97735_ + 258, this.f_97736_ + 142, 18, 20, new TranslatableComponent("gui.creraces.night_fairy_info_gui.button_empty1"), e -> {
			if (FairyInfoAllowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new NightFairyInfoGUIButtonMessage(2, x, y, z));
				NightFairyInfoGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (FairyInfoAllowProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// A narrow 9 by 20 button at the leftmost tablet's top-left corner, -119,-29; it has no
		// condition and sends number 3.
		button_i = new Button(this.f_97735_ + -119, this.f_97736_ + -29, 9, 20, new TranslatableComponent("gui.creraces.night_fairy_info_gui.button_i"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new NightFairyInfoGUIButtonMessage(3, x, y, z));
				NightFairyInfoGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		});
		guistate.put("button:button_i", button_i);
		this.m_142416_(button_i);
	}
}
