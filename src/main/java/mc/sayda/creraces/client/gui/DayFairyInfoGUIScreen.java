/*
 * Shows a read-only info screen for the day fairy: three stone-tablet panels side by side, each
 * column filled with translated lines about a passive, a primary and a secondary ability, plus
 * four buttons. Each button click sends an index (0 to 3) and the block coordinates to the server
 * through CreracesMod.PACKET_HANDLER. It also passes the same values to
 * DayFairyInfoGUIButtonMessage.handleButtonAction on the client. The buttons are published in the
 * menu's static guistate map. m_7856_ builds the buttons and sets a keyboard flag that m_7379_
 * clears again.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DayFairyInfoGUIButtonMessage;
import mc.sayda.creraces.procedures.FairyInfoAllowProcedure;
import mc.sayda.creraces.world.inventory.DayFairyInfoGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DayFairyInfoGUIScreen extends AbstractContainerScreen<DayFairyInfoGUIMenu> {
	/**
	 * Static alias of the menu's map, so every screen instance writes into the same map; each
	 * m_7856_ call replaces entries by key rather than adding new ones.
	 */
	private final static HashMap<String, Object> guistate = DayFairyInfoGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_back;
	Button button_empty;
	Button button_empty1;
	Button button_i;

	public DayFairyInfoGUIScreen(DayFairyInfoGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before m_7856_ because the base class derives f_97735_/f_97736_ from this 176x166
		// size, and every panel, label and button is placed relative to those. For example, on a
		// 427-wide window f_97735_ = (427 - 176) / 2 = 125.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The background goes first so the panels from m_7286_ and the labels drawn by super land
		// on top of it. Tooltips come last so nothing covers them.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);

	}

	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Colour is reset to opaque white and blending is switched on so the PNG transparency
		// shows. The matching disable at the end keeps that state from leaking into later drawing.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// Three copies of the 151x200 texture are drawn whole at 1:1, at x offsets +132, +6 and
		// -119, so neighbours overlap by 25 to 26 px. The -29 top lifts them above the 166-high
		// container box, and they reach down to +171.
		this.m_93133_(ms, this.f_97735_ + 132, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ - 119, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW escape key code: the container is closed through the player, and
		// returning true keeps the base class from handling the key a second time. Every other key
		// goes to super.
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

	protected void m_7027_(PoseStack poseStack, int x, int y) {
		// Coordinates are relative to the container's top-left, so negative x reaches the panels
		// left of the 176-wide box. Columns sit at x -110, 33 and 159, which is 9, 27 and 27 px
		// inside the left, middle and right tablets. Headings are at y -20 and -11, and body lines
		// run every 9 px from -2. Positions are absolute, so code order does not matter:
		// label_of_1_hunger comes last in code but lands at y 34, right after
		// label_away_at_the_cost at 25.
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_passive"), -65, -20, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_primary_ability"), 54, -20, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_secondary_ability"), 176, -20, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_innate"), -110, -2, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_can_fly_but_if_the"), -110, 7, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_active"), 33, -2, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_the_fairy_places"), 33, 7, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_a_light_7_blocks"), 33, 16, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_away_at_the_cost"), 33, 25, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_the_fairy_dashes_a"), 159, 7, -16777216);
		// The three title lines at y -11 each pass their own colour value instead of the -16777216
		// used for all other text.
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_light_talent"), 60, -11, -3407872);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_faerie"), -63, -11, -16751104);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_unseen_wonder"), 186, -11, -16750951);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_few_blocks_forward"), 159, 16, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_while_turning"), 159, 25, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_invisible_for_24s"), 159, 34, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_fairy_gets_in_contact"), -110, 16, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_with_either_rain_or"), -110, 25, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_water_their_wings_will"), -110, 34, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_sag_and_stop_working"), -110, 43, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_until_they_are_dried"), -110, 52, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_off_using_paper"), -110, 61, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_active1"), 159, -2, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_info_gui.label_of_1_hunger"), 33, 34, -16777216);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) call made in m_7856_, so the keyboard handler is not left in
		// this screen's setting after it closes.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Paired with the false call in m_7379_.
		this.f_96541_.f_91068_.m_90926_(true);
		// Button 0 sits under the left tablet at y +178, just past its bottom at +171. Like every
		// button here, it sends its index and x, y, z to the server and also calls
		// handleButtonAction locally with the same values, so the action runs on both sides. The
		// index is the only thing that tells the message which button fired.
		this.button_back = new Button(this.f_97735_ - 119, this.f_97736_ + 178, 55, 20, new TranslatableComponent("gui.creraces.day_fairy_info_gui.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DayFairyInfoGUIButtonMessage(0, x, y, z));
			DayFairyInfoGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Stored under "button:" plus the field name, so code holding the menu's guistate can look
		// the button up.
		guistate.put("button:button_back", this.button_back);
		this.m_142416_(this.button_back);
		// Button 1 sits on the right tablet at x +258, y +142, and is conditional. The override
		// only skips drawing when FairyInfoAllowProcedure fails, which does not stop clicks on the
		// hidden area, so the click handler checks the same procedure again before sending
		// anything.
		this.button_empty = new Button(this.f_97735_ + 258, this.f_97736_ + 142, 18, 20, new TranslatableComponent("gui.creraces.day_fairy_info_gui.button_empty"), e -> {
			if (FairyInfoAllowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DayFairyInfoGUIButtonMessage(1, x, y, z));
				DayFairyInfoGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (FairyInfoAllowProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty", this.button_empty);
		this.m_142416_(this.button_empty);
		// Same conditional pattern as button 1, mirrored onto the left tablet at x -110, y +142,
		// with index 2.
		this.button_empty1 = new Button(this.f_97735_ - 110, this.f_97736_ + 142, 18, 20, new TranslatableComponent("gui.creraces.day_fairy_info_gui.button_empty1"), e -> {
			if (FairyInfoAllowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DayFairyInfoGUIButtonMessage(2, x, y, z));
				DayFairyInfoGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (FairyInfoAllowProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty1", this.button_empty1);
		this.m_142416_(this.button_empty1);
		// Button 3 is a 9-wide strip on the left tablet's top-left corner (-119, -29), always
		// drawn and sent without any check.
		this.button_i = new Button(this.f_97735_ - 119, this.f_97736_ - 29, 9, 20, new TranslatableComponent("gui.creraces.day_fairy_info_gui.button_i"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DayFairyInfoGUIButtonMessage(3, x, y, z));
			DayFairyInfoGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:button_i", this.button_i);
		this.m_142416_(this.button_i);
	}
}
