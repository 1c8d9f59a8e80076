/*
 * Client-side container screen that shows one race's selection page: layered artwork, coloured
 * description rows beside crystal icons, two arrow buttons and two top buttons. The constructor
 * copies the world, position and player from the menu it is built on, and the drawing code and
 * button handlers read those values. Each button press goes two ways at once: a message with the
 * button number goes to the server, and the same number is handled locally with the same
 * arguments. Some layers and one button appear only when checks return true, and the drawing code
 * runs those checks again on every frame.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceElementalistGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect7Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceElementalistGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceElementalistGUIScreen extends AbstractContainerScreen<RaceElementalistGUIMenu> {
	/**
	 * Static map owned by the menu class and shared by every instance of this screen; each init
	 * stores the current buttons under "button:" keys, replacing the entries from the previous
	 * init.
	 */
	private final static HashMap<String, Object> guistate = RaceElementalistGUIMenu.guistate;
	private final Level world;
	/**
	 * Block position copied from the menu; it is passed unchanged in every button message and
	 * local handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceElementalistGUIScreen(RaceElementalistGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size that the base class uses to centre the panel and compute its left and top
		// origin, so on a 320-wide window the panel starts at x = (320 - 176) / 2 = 72. Most
		// artwork is drawn well outside this 176 by 166 box, using negative offsets.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Draws the dimmed backdrop first, then the base class's panel, widgets and labels, and the
	 * hover tooltip last so it sits above everything else.
	 */
	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	/**
	 * Each texture is drawn at its own size, because the drawn width and height equal the texture
	 * size passed in, and is placed relative to the panel origin. Later draws cover earlier ones,
	 * so the order of the calls sets the layering.
	 */
	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on blending, so transparent pixels in the PNGs
		// let the lower layers show through.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		// The border is drawn after the background and extends 21 pixels past it on the left and
		// top and 23 on the right and bottom (225 by 264 against 181 by 220).
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/elementalist_splash.png"));
		this.m_93133_(ms, this.f_97735_ + 2, this.f_97736_ - 32, 0, 0, 175, 225, 175, 225);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/elementalist_text.png"));
		this.m_93133_(ms, this.f_97735_ + 17, this.f_97736_ - 39, 0, 0, 137, 24, 137, 24);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_1.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		// Crystal icons form a column at x = -141. Being 16 wide, they end at -125, two pixels
		// before the label text, which starts at -123. Their y positions -2, 43 and 106 match the
		// first label row of each label group.
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green_bot.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green_bot.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// These cyan top icons land on the same two spots as the green bottom icons drawn just
		// before, so they are layered over them.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// Each of the nine wheel layers calls the check separately with the same player. The first
		// three are 150 pixels square at (+183, -31); the other six are 100 square at (+209, -3),
		// so they sit inside the larger ones.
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// This check takes no arguments, so unlike the wheel layers the decoration does not depend
		// on the player.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		// Turns blending off again, so rendering after this method is not blended.
		RenderSystem.m_69461_();
	}

	/**
	 * Escape (GLFW key code 256) closes the container through the local player and returns true so
	 * the key is consumed; any other key goes to the base class.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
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

	/**
	 * Label positions are relative to the panel origin, because the base class translates before
	 * calling this method, so x = -123 puts the text left of the panel beside the crystal column.
	 * Rows step 9 pixels within a group, and the groups start at y = -2, 43 and 106.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_page_counter"), 75, 205, -1);
		// The first two groups use colour -13369549, which is 0xFF33FF33 as a 32-bit ARGB value;
		// the third group uses -52429, which is 0xFFFF3333. The -1 above is 0xFFFFFFFF, opaque
		// white.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row1_1"), -123, -2, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row2_1"), -123, 7, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row3_1"), -123, 16, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row4_1"), -123, 25, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row1_2"), -123, 43, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row2_2"), -123, 52, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row3_2"), -123, 61, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row4_2"), -123, 70, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row5_2"), -123, 79, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row6_2"), -123, 88, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row1_3"), -123, 106, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row2_3"), -123, 115, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row3_3"), -123, 124, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row4_3"), -123, 133, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row5_3"), -123, 142, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elementalist_gui.label_row6_3"), -123, 151, -52429);
	}

	/**
	 * Undoes the key-repeat setting turned on in init, so keyboard handling returns to normal once
	 * the screen is removed.
	 */
	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	/**
	 * The base init runs first because it computes the panel origin that every button position
	 * below depends on. Init runs again when the window is resized, which rebuilds the buttons and
	 * rewrites their guistate entries.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// Lets held keys repeat while this screen is open; the removal method turns this off
		// again.
		this.f_96541_.f_91068_.m_90926_(true);
		// Each arrow atlas is 86 by 96 and holds two 48-high frames stacked vertically; the 48
		// after the texture coordinates is the vertical offset to the frame shown on hover. The
		// top buttons use the same layout with 20-high frames in 40-high atlases.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The server message and the local call carry the same button number (0 to 3)
					// and the same position, so the server and the client handle the same press.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElementalistGUIButtonMessage(0, x, y, z));
					RaceElementalistGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// The button is stored in the shared map and then registered with the screen, which makes
		// it drawn and clickable.
		guistate.put("button:imagebutton_big_arrow_left", this.imagebutton_big_arrow_left);
		this.m_142416_(this.imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElementalistGUIButtonMessage(1, x, y, z));
					RaceElementalistGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", this.imagebutton_big_arrow_right);
		this.m_142416_(this.imagebutton_big_arrow_right);
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElementalistGUIButtonMessage(2, x, y, z));
					RaceElementalistGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", this.imagebutton_traits_button);
		this.m_142416_(this.imagebutton_traits_button);
		// Drawing and pressing are both gated by the same check. When the check fails, the button
		// is still registered and can be clicked but draws nothing, so the check inside the
		// handler is what stops a hidden button from sending anything.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					if (AllowSelect7Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceElementalistGUIButtonMessage(3, x, y, z));
						RaceElementalistGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			// The base drawing runs only while the check passes, so the button simply disappears
			// when the check fails.
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect7Procedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", this.imagebutton_info_button);
		this.m_142416_(this.imagebutton_info_button);
	}
}
