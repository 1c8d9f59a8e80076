/*
 * Draws a race selection page for a container menu and turns four image button clicks into
 * numbered actions. The constructor copies the world, block coordinates and player from
 * RacePixieGUIMenu. m_7286_ paints stacked textures at offsets from f_97735_ and f_97736_, and
 * m_7027_ writes translated label rows beside crystal icons drawn there. m_7856_ builds the
 * buttons, passes each to m_142416_ and stores it in the guistate map this class shares with the
 * menu. Each click sends a RacePixieGUIButtonMessage with its index and the copied x, y, z to the
 * server through CreracesMod.PACKET_HANDLER, and also runs handleButtonAction on the client with
 * the same values.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RacePixieGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect14Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RacePixieGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RacePixieGUIScreen extends AbstractContainerScreen<RacePixieGUIMenu> {
	/**
	 * Refers to the same map object as RacePixieGUIMenu.guistate and is static, so every instance
	 * of this screen writes into it under fixed "button:" keys.
	 */
	private static final HashMap<String, Object> guistate = RacePixieGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu; every button message carries these three values unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RacePixieGUIScreen(RacePixieGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Two inherited fields take 176 and 166, but the textures in m_7286_ reach past this area,
		// e.g. the border starts 24 left and 47 above the origin offsets and spans 225 by 264.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(poseStack);
		super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
		this.m_7025_(poseStack, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Each texture is chosen with m_157456_ before the m_93133_ call that uses it, so changing
		// an image means changing both lines; draws later in this method appear over earlier ones
		// where they overlap.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/pixie_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 12, this.f_97736_ - 15, 0, 0, 200, 200, 200, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/pixie_text.png"));
		this.m_93133_(ms, this.f_97735_ + 56, this.f_97736_ - 39, 0, 0, 62, 26, 62, 26);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		// Crystal icons sit in one column at x -141 with rows at y -2, 43, 106 and 160; these y
		// values equal the first label of each group in m_7027_, so moving one requires moving the
		// other.
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// The same ShowCloseProcedure check on the same player guards each of the eight wheel
		// layers; the first three are 150 by 150 at offset 183, -31 and the last five are 100 by
		// 100 at 209, -3, each painted over the one before.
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// Takes no argument, so whether the decoration appears, 65 above f_97736_ over the title,
		// does not depend on the player.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		// This fourth icon, for the label group at y 160, is drawn last, after the conditional
		// layers.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 160, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Key 256 is handled here and returns true, so the super call below is skipped for it;
			// all other keys go to super.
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
		// Label coordinates are given without f_97735_ and f_97736_, yet line up with the icons
		// drawn at those offsets: x -123 is 18 right of the icon column at -141, leaving 2 after a
		// 16-wide icon. Rows step by 9, e.g. -2, 7, 16, 25, and each new group starts 9 further on
		// (25 to 43, 88 to 106, 142 to 160).
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_page_counter"), 75, 205, -1);
		// The last argument is the same value for the first two groups and a different shared
		// value for the last two.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row1_1"), -123, -2, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row2_1"), -123, 7, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row3_1"), -123, 16,
				-13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row4_1"), -123, 25,
				-13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row1_2"), -123, 43,
				-13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row2_2"), -123, 52,
				-13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row3_2"), -123, 61,
				-13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row4_2"), -123, 70,
				-13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row5_2"), -123, 79,
				-13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row6_2"), -123, 88,
				-13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row1_3"), -123, 106,
				-52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row2_3"), -123, 115,
				-52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row3_3"), -123, 124,
				-52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row4_3"), -123, 133,
				-52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row5_3"), -123, 142,
				-52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row1_4"), -123, 160,
				-52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_pixie_gui.label_row2_4"), -123, 169,
				-52429);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Passes false where m_7856_ passes true to the same setting, so this undoes what opening
		// turned on; it reaches Minecraft through m_91087_() rather than f_96541_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The button is 86 by 48 with texture origin 0, 0 and a step of 48, inside an 86 by 96
		// atlas, twice the height, so the step lands on the second image. The left arrow sits 23
		// left of f_97735_ and the right arrow at +113, both 184 below f_97736_.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// Sending and calling handleButtonAction apply the same index on both sides; 0
					// is this button, 1 the right arrow, 2 traits and 3 info.
					CreracesMod.PACKET_HANDLER.sendToServer(new RacePixieGUIButtonMessage(0, x, y, z));
					RacePixieGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// The fixed key lets code holding guistate find this button; each run of m_7856_ replaces
		// the entry with the new object.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RacePixieGUIButtonMessage(1, x, y, z));
					RacePixieGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The traits and info buttons use a 20 step over a 40-high atlas; the info button is 49
		// wide, one more than traits.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RacePixieGUIButtonMessage(2, x, y, z));
					RacePixieGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// The click repeats the AllowSelect14Procedure check, so while it fails no
					// message is sent and no local action runs.
					if (AllowSelect14Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RacePixieGUIButtonMessage(3, x, y, z));
						RacePixieGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			// Skips the inherited m_6305_ whenever the check fails, so the button's own output is
			// absent until the player passes it.
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect14Procedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
