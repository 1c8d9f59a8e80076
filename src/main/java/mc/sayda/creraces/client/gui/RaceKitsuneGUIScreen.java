/*
 * Draws the Kitsune race selection page as a container screen and forwards its button clicks. The
 * background method stacks textures from back to front. Nine wheel layers appear only when
 * ShowCloseProcedure is true, and one decoration only when ShowChristmasProcedure is true. The
 * label method writes fifteen translated rows beside three crystal icons. The init method builds
 * four image buttons and stores each in the menu's shared guistate map. Each click sends a
 * RaceKitsuneGUIButtonMessage with an index from 0 to 3 and the menu's x, y, z, then runs the same
 * action locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceKitsuneGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect17Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceKitsuneGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceKitsuneGUIScreen extends AbstractContainerScreen<RaceKitsuneGUIMenu> {
	/**
	 * The screen and RaceKitsuneGUIMenu share this one static map, so code holding the menu can
	 * reach the buttons that init stores here.
	 */
	private final static HashMap<String, Object> guistate = RaceKitsuneGUIMenu.guistate;
	private final Level world;
	/**
	 * These are copied from the menu once and go out unchanged with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceKitsuneGUIScreen(RaceKitsuneGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The frame is 176 by 166, but most textures and buttons use negative or large offsets
		// from the frame origin and are drawn well outside it.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The calls run in painter's order: the first draws beneath, super draws the container and
		// its widgets, and the last draws on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// The colour is reset to opaque white so the textures are not tinted, and blending is
		// switched on so transparent pixels show what lies beneath. Blending is switched off again
		// at the end of the method.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_spirit_bg.png"));
		// Each blit draws its whole texture at full size because the region equals the texture
		// size. Here 181 by 220 pixels are drawn starting 3 left of and 26 above the frame origin,
		// and each later draw covers this one where it is opaque.
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/kitsune_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 21, 0, 0, 158, 206, 158, 206);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/kitsune_text.png"));
		this.m_93133_(ms, this.f_97735_ + 40, this.f_97736_ - 40, 0, 0, 94, 26, 94, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_3.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green_top.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		// The condition is checked again for each of the nine wheel layers on every frame, so they
		// show or hide together. The 100-pixel layers, spanning +209 to +309 and -3 to +97, sit
		// inside the 150-pixel ones, which span +183 to +333 and -31 to +119.
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_bg.png"));
			this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_border.png"));
			this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"));
			this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}

		// This check takes no player, so it gives the same result whoever has the screen open.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}

		// This draw lands on the same spot as the green crystal above, at -141, +43, and comes
		// later, so it covers the green crystal wherever it is opaque.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red_bot.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// The screen closes through the local player. Returning true keeps super from also
			// handling the key.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// This override only delegates and adds no behaviour.
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// These coordinates are relative to the frame origin. The rows start at x -123, just right
		// of the 16-pixel crystals drawn at -141, which end at -125. The three groups begin at y
		// -2, 43 and 97, the same heights as the three crystals.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_page_counter"),
				75, 205, -1);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row1_1"), -123,
				-2, -13369549);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row2_1"), -123,
				7, -13369549);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row3_1"), -123,
				16, -13369549);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row4_1"), -123,
				25, -13369549);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row1_2"), -123,
				43, -13369549);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row2_2"), -123,
				52, -13369549);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row3_2"), -123,
				61, -13369549);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row4_2"), -123,
				70, -13369549);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row5_2"), -123,
				79, -13369549);

		// From here on, the six rows use a second colour value.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row1_3"), -123,
				97, -52429);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row2_3"), -123,
				106, -52429);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row3_3"), -123,
				115, -52429);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row4_3"), -123,
				124, -52429);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row5_3"), -123,
				133, -52429);

		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_kitsune_gui.label_row6_3"), -123,
				142, -52429);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This switches back off the keyboard-handler flag that init switches on, so the flag does
		// not stay set after the screen closes.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);

		// The texture is 86 by 96, two 48-pixel-high states stacked one above the other. The 48
		// passed as the hover offset selects the lower half when the mouse is over the button.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The server and the local handler both receive index 0. The index is the only
					// value that tells the four buttons apart.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceKitsuneGUIButtonMessage(0, x, y, z));
					RaceKitsuneGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Because the map is static, running init again replaces the earlier button stored under
		// this key.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		// The button is drawn and receives clicks only once it is added as a widget.
		this.m_142416_(imagebutton_big_arrow_left);

		// With width 86, the right arrow spans +113 to +199, mirroring the left arrow's span of
		// -23 to +63.
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceKitsuneGUIButtonMessage(1, x, y, z));
					RaceKitsuneGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);

		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceKitsuneGUIButtonMessage(2, x, y, z));
					RaceKitsuneGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);

		// Hiding the button only skips its drawing and does not stop clicks, so the click handler
		// checks AllowSelect17Procedure again before sending anything.
		imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					if (AllowSelect17Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceKitsuneGUIButtonMessage(3, x, y, z));
						RaceKitsuneGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				// The check runs on every frame, so the button appears or disappears as the result
				// changes, without running init again.
				if (AllowSelect17Procedure.execute(entity)) {
					super.m_6305_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
