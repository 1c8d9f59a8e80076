/*
 * Client-side screen for a container menu that layers textures, fixed translated label rows and
 * four image buttons around the menu's panel. The constructor copies the world, block position and
 * player from the RaceFairyGUIMenu. Each button's click sends a RaceFairyGUIButtonMessage carrying
 * its index (0 to 3) and those copies to the server, and also runs
 * RaceFairyGUIButtonMessage.handleButtonAction locally with the same arguments. m_7856_ passes
 * true to a keyboard handler flag and m_7379_ passes false to it, so the two stay paired.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceFairyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect5Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceFairyGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceFairyGUIScreen extends AbstractContainerScreen<RaceFairyGUIMenu> {
	/**
	 * Static and the same map object as RaceFairyGUIMenu.guistate, so it is not tied to one screen
	 * instance; m_7856_ puts each button under a fixed "button:" key, replacing any earlier entry
	 * with that key.
	 */
	private final static HashMap<String, Object> guistate = RaceFairyGUIMenu.guistate;
	private final Level world;
	/**
	 * Block coordinates from the menu, passed unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * The button fields are assigned in m_7856_ and stay null until it runs.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceFairyGUIScreen(RaceFairyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size is 176 by 166, but many drawings use offsets outside this box; for example,
		// the border at -24,-47 with size 225x264 extends past it on all four sides.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: m_7333_ runs before the super call draws the container and widgets, and
		// m_7025_ runs last so anything it draws lands on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Sets the shader color to 1,1,1,1 so textures draw untinted and sets up blending for the
		// layered images; m_69461_ at the end of the method undoes the blend state.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Each texture is bound to slot 0 and then drawn with m_93133_ at an offset from
		// f_97735_/f_97736_. The drawn size equals the texture size passed, so each image appears
		// whole and unscaled, and call order is paint order.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ + -3, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ + -24, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/fairy_splash.png"));
		this.m_93133_(ms, this.f_97735_ + -21, this.f_97736_ + -12, 0, 0, 200, 200, 200, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ + -6, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/fairy_text.png"));
		this.m_93133_(ms, this.f_97735_ + 45, this.f_97736_ + -39, 0, 0, 84, 26, 84, 26);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		// Five 16x16 icons sit in a column at x -141, one for each label group drawn in m_7027_
		// (groups start at y -2, 43, 88, 124 and 178). The column is 18 px left of the labels at x
		// -123.
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + 88, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + 178, 0, 0, 16, 16, 16, 16);
		// The same ShowCloseProcedure check guards each of the eight wheel layers and is evaluated
		// eight times per frame, so the layers show or hide together only if it returns the same
		// value on every call. The 150x150 layers sit at 183,-31 and the 100x100 layers at 209,-3.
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"));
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
		// Unlike the wheel checks, this one takes no player; it is drawn last, spanning y -65 to
		// -23, so it overlaps the title image drawn at y -54.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here by returning true after m_6915_ is called on the client's
		// f_91074_; every other key goes to the superclass handler.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Only delegates to the superclass; this screen keeps no per-tick state of its own.
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Unlike the other methods, these coordinates are not offset by f_97735_/f_97736_. Rows
		// are 9 px apart, with an 18 px step between groups (row4_1 at 25, then row1_2 at 43). The
		// page counter uses color -1, the first three groups share one color and the last two
		// share another.
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_page_counter"), (float) (75), (float) (205), -1);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row1_1"), (float) (-123), (float) (-2), -13369549);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row2_1"), (float) (-123), (float) (7), -13369549);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row3_1"), (float) (-123), (float) (16), -13369549);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row4_1"), (float) (-123), (float) (25), -13369549);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row1_2"), (float) (-123), (float) (43), -13369549);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row2_2"), (float) (-123), (float) (52), -13369549);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row3_2"), (float) (-123), (float) (61), -13369549);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row4_2"), (float) (-123), (float) (70), -13369549);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row6_2"), (float) (-123), (float) (88), -13369549);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row7_2"), (float) (-123), (float) (97), -13369549);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row8_2"), (float) (-123), (float) (106), -13369549);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row1_3"), (float) (-123), (float) (124), -52429);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row2_3"), (float) (-123), (float) (133), -52429);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row3_3"), (float) (-123), (float) (142), -52429);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row4_3"), (float) (-123), (float) (151), -52429);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row5_3"), (float) (-123), (float) (160), -52429);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row1_4"), (float) (-123), (float) (178), -52429);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_fairy_gui.label_row2_4"), (float) (-123), (float) (187), -52429);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Passes false to the keyboard handler flag that m_7856_ set to true, so the flag is
		// restored when the screen is removed.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Button positions below are computed from f_97735_/f_97736_, so the superclass call must
		// come first because it sets those fields.
		this.f_96541_.f_91068_.m_90926_(true);
		// Arguments are position, 86x48 size, texture start 0,0, a 48 px step down for the hovered
		// state, and an 86x96 atlas holding both 48 px states. The click sends index 0 to the
		// server and runs the same handler on the client at once.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceFairyGUIButtonMessage(0, x, y, z));
			RaceFairyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		// Same pattern with index 1. At x 113 it mirrors the left arrow: -23 and 113+86 = 199 are
		// both 23 px outside the 176-wide panel.
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceFairyGUIButtonMessage(1, x, y, z));
			RaceFairyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Index 2 uses a 48x20 button with a 48x40 atlas, placed above the panel's top right at
		// 165,-35.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceFairyGUIButtonMessage(2, x, y, z));
			RaceFairyGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// Index 3 is gated twice by AllowSelect5Procedure. The overridden m_6305_ skips drawing
		// when it returns false, and the click lambda re-checks it, so a press then sends nothing
		// even though the widget is still registered.
		imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect5Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceFairyGUIButtonMessage(3, x, y, z));
				RaceFairyGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect5Procedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
