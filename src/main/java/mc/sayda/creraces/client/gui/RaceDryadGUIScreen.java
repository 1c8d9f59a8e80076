/*
 * Draws the dryad race selection page on the client and turns its four image buttons into numbered
 * button messages. The constructor copies the world, block position and player from the menu.
 * These values feed the procedures that decide which layers and buttons appear, and every message
 * carries them. m_7286_ stacks texture layers and m_7027_ writes the translated text rows. m_7856_
 * builds the buttons and publishes them in the static guistate map shared with RaceDryadGUIMenu,
 * and m_7379_ clears the keyboard flag that m_7856_ sets.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceDryadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect9Procedure;
import mc.sayda.creraces.procedures.ShowCensorBarProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceDryadGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceDryadGUIScreen extends AbstractContainerScreen<RaceDryadGUIMenu> {
	/**
	 * This is the same map object as RaceDryadGUIMenu.guistate, so entries written here are
	 * visible to the menu and to every other screen instance. Each run of m_7856_ overwrites the
	 * four button keys.
	 */
	private final static HashMap<String, Object> guistate = RaceDryadGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu and sent unchanged with every button message, both to the server
	 * and to the local handler.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * Takes world, position and player from the container rather than from the inventory argument,
	 * so the menu must have those fields filled before the screen is built.
	 */
	public RaceDryadGUIScreen(RaceDryadGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The size is fixed at 176 by 166, but many layers extend past it with negative offsets.
		// For example, the border is drawn at -24, -47 with size 225 by 264.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The background goes first, then super, then the hover method, so later output paints
		// over earlier output.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		// Keep any new texture draws between these setup calls and the final RenderSystem call at
		// the end of this method.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_earth2_bg.png"));
		// This is the bottom layer, and every later draw paints over it. Width and height equal
		// the texture size, so each image is drawn whole and unscaled. Here 181 by 220 is placed
		// at f_97735_-3, f_97736_-26.
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/dryad_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 14, this.f_97736_ - 3, 0, 0, 200, 179, 200, 179);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/dryad_text.png"));
		this.m_93133_(ms, this.f_97735_ + 48, this.f_97736_ - 35, 0, 0, 74, 21, 74, 21);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_3.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		// The three crystals share x -141 and sit at y +115, -2 and +61. These match the first
		// rows of the three label groups in m_7027_.
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 115, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 61, 0, 0, 16, 16, 16, 16);
		// Each of the nine wheel layers repeats the same ShowCloseProcedure check on its own. The
		// three 150-pixel layers at +183, -31 come first, and the six 100-pixel layers at +209, -3
		// are painted on top of them.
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// This procedure takes no arguments, so the overlay does not depend on the player. It is
		// drawn near the end, above the title area at -65.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		// This is the last overlay, drawn over the page at +56, +59.
		if (ShowCensorBarProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/censor_bar.png"));
			this.m_93133_(ms, this.f_97735_ + 56, this.f_97736_ + 59, 0, 0, 58, 18, 58, 18);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here and returns true, so super never receives it. The player's
		// container is closed instead. Every other key goes to super unchanged.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// This only delegates to super and keeps no per-tick state of its own.
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Label coordinates use the same origin offsets as the texture draws. The crystals are 16
		// wide at x -141, so they end at -125, and the labels start at -123, two pixels to the
		// right.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_page_counter"), (float) (75), (float) (205), -1);
		// Rows step by 9 pixels. The first group, with this colour value, runs -2, 7, 16, 25, 34,
		// 43. The second uses another value and runs 61 to 97. The third runs 115 to 160.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row1_1"), (float) (-123), (float) (-2), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row2_1"), (float) (-123), (float) (7), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row3_1"), (float) (-123), (float) (16), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row4_1"), (float) (-123), (float) (25), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row1_2"), (float) (-123), (float) (61), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row2_2"), (float) (-123), (float) (70), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row3_2"), (float) (-123), (float) (79), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row4_2"), (float) (-123), (float) (88), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row1_3"), (float) (-123), (float) (115), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row2_3"), (float) (-123), (float) (124), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row3_3"), (float) (-123), (float) (133), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row4_3"), (float) (-123), (float) (142), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row5_3"), (float) (-123), (float) (151), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row6_3"), (float) (-123), (float) (160), -52429);
		// These three rows are written out of order, but their positions continue the sequences:
		// 34 and 43 follow 25, and 97 follows 88. Since rows do not overlap, draw order has no
		// effect.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row5_1"), (float) (-123), (float) (34), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row6_1"), (float) (-123), (float) (43), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_dryad_gui.label_row5_2"), (float) (-123), (float) (97), -52429);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the flag set to true in m_7856_, reaching it through the global Minecraft
		// instance rather than f_96541_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Set again on every init and cleared in m_7379_; the two calls must stay paired.
		this.f_96541_.f_91068_.m_90926_(true);
		// The button is 86 by 48 against an 86 by 96 texture with a 48 offset, so the atlas holds
		// two stacked 48-pixel frames. The arrows sit at -23 and +113, both at +184, on either
		// side of the page counter at 75, 205.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// Each press sends its button id, here 0, with the stored position to the server. It
			// also runs handleButtonAction locally with the same arguments. Ids 0 to 3 must match
			// what the handler expects.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(0, x, y, z));
			RaceDryadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Stored after creation, so the menu sees the current instance; re-init replaces it.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(1, x, y, z));
			RaceDryadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// This button is 48 by 20 against a 48 by 40 texture, giving two 20-pixel frames. It sits
		// at +165, -35, level with the info button at -40.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(2, x, y, z));
			RaceDryadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// This button is 49 wide against a 49 by 40 texture, giving two 20-pixel frames.
		imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			// The permission is checked at press time, so a press does nothing while
			// AllowSelect9Procedure returns false.
			if (AllowSelect9Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(3, x, y, z));
				RaceDryadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			// The drawing override skips super while the procedure is false, which hides the
			// button. The press check above keeps it inert at the same time, so both checks must
			// change together.
			@Override
			public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelect9Procedure.execute(entity))
					super.m_6305_(ms, mouseX, mouseY, partialTicks);
			}
		};
		// Registered in guistate and as a widget even when hidden. The two checks above, not
		// removal, keep it from acting.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
