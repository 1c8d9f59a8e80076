/*
 * Presents the selection page for the Mare: one stone tablet with descriptive text, a difficulty
 * strip and a row of buttons along the bottom. As in the info screen, the constructor takes the
 * world, block position and player from the MareSelectorGUIMenu. Each button press forwards an
 * action number with that position to MareSelectorGUIButtonMessage. Most buttons wrap their
 * drawing in a check from ShowFarProcedure, ShowCloseProcedure or AllowSelectProcedure. That check
 * is evaluated against the player on every frame, so which buttons appear follows the player's
 * current state. Buttons are created in m_7856_ and stored in the menu's static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MareSelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.world.inventory.MareSelectorGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MareSelectorGUIScreen extends AbstractContainerScreen<MareSelectorGUIMenu> {
	/**
	 * Refers to the static map owned by MareSelectorGUIMenu, so all instances of this screen share
	 * it, and each m_7856_ call overwrites the button entries.
	 */
	private final static HashMap<String, Object> guistate = MareSelectorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	Button button_empty;
	Button button_empty1;
	Button button_select;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;

	/**
	 * Keeps the menu's position and player for the button callbacks and fixes the base size at 176
	 * by 166, the frame from which every offset below is measured.
	 */
	public MareSelectorGUIScreen(MareSelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and enables blending for the textures, then disables
		// blending once drawing is done.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// Only one tablet is drawn, at the same left position (f_97735_ - 119) as the leftmost
		// tablet of the info screen. A 93 by 12 difficulty strip is placed at f_97736_ + 151,
		// inside the tablet's lower edge (-29 + 200 = 171).
		this.m_93133_(ms, this.f_97735_ - 119, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/mare_text.png"));
		this.m_93133_(ms, this.f_97735_ - 107, this.f_97736_ - 30, 0, 0, 0, 0, 0, 0);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/mare_splash.png"));
		this.m_93133_(ms, this.f_97735_ + 24, this.f_97736_ - 20, 0, 0, 0, 0, 0, 0);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_0.png"));
		this.m_93133_(ms, this.f_97735_ - 110, this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape (GLFW key 256) closes the player's container and consumes the key instead of
		// passing it to the parent.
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
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_selector_gui.label_the_mare_are_the_very"),
				-110, 25, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_selector_gui.label_info"), 6, 133,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_selector_gui.label_code_7711"), -57, -25,
				-16777216);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.mare_selector_gui.label_culmination_of_peoples"), -110, 34,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_selector_gui.label_that_comes_to_life"),
				-110, 79, -16777216);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.mare_selector_gui.label_to_become_powerful_enough"), -110, 52,
				-16777216);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.mare_selector_gui.label_to_manifestin_the_physical"), -110, 61,
				-16777216);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.mare_selector_gui.label_realm_litteral_nightmares"), -110, 70,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_selector_gui.label_the_mare_cannot_survive"),
				-110, 97, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_selector_gui.label_on_its_own_for_long_and"),
				-110, 106, -16777216);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.mare_selector_gui.label_thus_requires_a_host_to"), -110, 115,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_selector_gui.label_leech_off"), -110, 124,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_selector_gui.label_nightmares_that_happened"),
				-110, 43, -16777216);
	}

	@Override
	public void m_7379_() {
		// Undoes the keyboard-handler setting that m_7856_ enables, after the parent close logic
		// has run.
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The bottom row sits at y = f_97736_ + 178. Its x offsets -119, 24, 60, 116 and 267 give,
		// from left to right, button_empty (30 wide), button_empty3 (35), button_select (55),
		// button_empty4 (35) and button_empty1 (30). With 24 + 35 = 59 and 60 + 55 = 115, the
		// middle three are 1 pixel apart.
		this.f_96541_.f_91068_.m_90926_(true);
		button_empty = new Button(this.f_97735_ - 119, this.f_97736_ + 178, 30, 20,
				new TranslatableComponent("gui.creraces.mare_selector_gui.button_empty"), e -> {
					// The override below only skips drawing, so a hidden button can still be
					// clicked; repeating the ShowFarProcedure check here stops a hidden button
					// from sending action 0.
					if (ShowFarProcedure.execute(entity)) {
						// Sends action 0 with the stored position to the server and also runs it
						// locally through handleButtonAction.
						CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(0, x, y, z));
						MareSelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		// Each button is stored under "button:" plus its field name before m_142416_ registers it
		// for drawing and input.
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// Mirrors button_empty at the far right, guarded by the same ShowFarProcedure check, but
		// sends action 1.
		button_empty1 = new Button(this.f_97735_ + 267, this.f_97736_ + 178, 30, 20,
				new TranslatableComponent("gui.creraces.mare_selector_gui.button_empty1"), e -> {
					if (ShowFarProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(1, x, y, z));
						MareSelectorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		button_select = new Button(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20,
				new TranslatableComponent("gui.creraces.mare_selector_gui.button_select"), e -> {
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				// Drawn only while AllowSelectProcedure returns true for the player.
				if (AllowSelectProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// Unlike the other buttons, button_empty2 has no render override or condition, so it is
		// always drawn and every press sends action 3.
		button_empty2 = new Button(this.f_97735_ + 6, this.f_97736_ + 142, 18, 20,
				new TranslatableComponent("gui.creraces.mare_selector_gui.button_empty2"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(3, x, y, z));
					MareSelectorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		button_empty3 = new Button(this.f_97735_ + 24, this.f_97736_ + 178, 35, 20,
				new TranslatableComponent("gui.creraces.mare_selector_gui.button_empty3"), e -> {
					// button_empty3 and button_empty4 flank the select button and share the
					// ShowCloseProcedure check, sending actions 4 and 5. The check is repeated in
					// each callback for the same reason as in button_empty.
					if (ShowCloseProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(4, x, y, z));
						MareSelectorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		button_empty4 = new Button(this.f_97735_ + 116, this.f_97736_ + 178, 35, 20,
				new TranslatableComponent("gui.creraces.mare_selector_gui.button_empty4"), e -> {
					if (ShowCloseProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(5, x, y, z));
						MareSelectorGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
	}
}
