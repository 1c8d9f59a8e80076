/*
 * Draws a race selection page as a stack of full-size texture layers and text labels, and adds
 * four image buttons that drive it. The constructor copies the world, the x/y/z position and the
 * player from the menu; the position and player are reused by every button and by the gated
 * layers. Each button click sends a numbered message with that position to the server and runs the
 * same handler on the client at once. Buttons are also stored in the static guistate map shared
 * with the menu, under "button:" keys.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceDragonbornGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect3Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceDragonbornGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceDragonbornGUIScreen extends AbstractContainerScreen<RaceDragonbornGUIMenu> {
	/**
	 * This map is the menu's static map, so it is shared by every open instance of this screen and
	 * its menu; entries written in m_7856_ replace older ones under the same key.
	 */
	private final static HashMap<String, Object> guistate = RaceDragonbornGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceDragonbornGUIScreen(RaceDragonbornGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the base panel size to 176 by 166. Every texture, label and button below is placed
		// relative to f_97735_ and f_97736_, so most of the art hangs outside this box.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: m_7333_ runs first so everything the superclass then draws sits above it,
		// and m_7025_ runs last with the mouse position so its output lands on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Every draw below passes the texture's own size as both the drawn size and the sheet size
		// with u,v at 0,0, so each image is drawn whole at 1:1. For example, selection_bg is
		// 181x220 placed at origin offset (-3, -26).
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);

		// Layers are painted in call order, each over the last; the border comes before the
		// splash, so the splash covers the inner part of the border.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/dragonborn_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 21, this.f_97736_ - 12, 0, 0, 200, 200, 200, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/dragonborn_text.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ - 35, 0, 0, 145, 20, 145, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red_bot.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green_top.png"));
		// crystal_green_top is drawn at the same spot as crystal_red_bot (-141, 43) and after it,
		// so it paints over the red one wherever both have pixels.
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		// Each wheel layer asks ShowCloseProcedure again rather than caching one result; all nine
		// layers share the player argument. The three 150x150 backing layers sit at (183, -31),
		// and the 100x100 wheel layers at (209, -3) are centred inside them, since 183 + (150 -
		// 100) / 2 = 208.
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_bg.png"));
			this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_border.png"));
			this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"));
			this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_3.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		// Unlike the other gates, ShowChristmasProcedure takes no player, so this layer's
		// visibility is the same for every viewer.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}

		// Last render-state call, after all layers, pairing with the setup calls at the top of the
		// method so later drawing starts from the earlier state.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Closes the container through the client's player and returns true, so the superclass
			// never sees this key.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Adds nothing to the superclass behaviour.
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Label positions are relative to the panel origin. The three colour groups start at y -2,
		// 43 and 97, the same heights as the crystal icons at x -141. With the text at x -123,
		// each label begins 2 pixels right of its 16-pixel icon. Rows within a group step by 9.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_page_counter"), 75, 205, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row1_1"), -123, -2, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row2_1"), -123, 7, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row3_1"), -123, 16, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row4_1"), -123, 25, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row1_2"), -123, 43, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row2_2"), -123, 52, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row3_2"), -123, 61, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row4_2"), -123, 70, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row5_2"), -123, 79, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row1_3"), -123, 97, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row2_3"), -123, 106, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row3_3"), -123, 115, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row4_3"), -123, 124, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row5_3"), -123, 133, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dragonborn_gui.label_row6_3"), -123, 142, -52429);
	}

	@Override
	public void m_7379_() {
		// Turns off the keyboard setting that m_7856_ turns on, so it does not stay set after this
		// screen goes away.
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Enabled on every init; m_7379_ resets it to false when the screen is removed.
		this.f_96541_.f_91068_.m_90926_(true);
		// The 86x48 button uses an 86x96 atlas with a 48-pixel y step, so the sheet holds two
		// stacked 48-high states. The send to the server and the local handleButtonAction both
		// carry index 0 and the menu's x/y/z, so the two sides act on the same button number.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDragonbornGUIButtonMessage(0, x, y, z));
			RaceDragonbornGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Storing the new instance replaces any button left in the shared map from an earlier init
		// under this key.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDragonbornGUIButtonMessage(1, x, y, z));
			RaceDragonbornGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The traits button sends index 2 and, like both arrows, has no condition on clicking.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDragonbornGUIButtonMessage(2, x, y, z));
			RaceDragonbornGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// The info button is checked twice against AllowSelect3Procedure: the click handler sends
		// index 3 only when it returns true, and the override below draws the button only then.
		// When it is false the button is still added to the screen, but it is not drawn and its
		// clicks send nothing.
		imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect3Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceDragonbornGUIButtonMessage(3, x, y, z));
				RaceDragonbornGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				// Skipping the superclass call here leaves the button undrawn this frame, but it
				// stays in place and can still be clicked.
				if (AllowSelect3Procedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
