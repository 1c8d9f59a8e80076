/*
 * Draws the mermaid race selection page: textures layered around a 176x166 panel, translated text
 * rows to its left, and five image buttons. Four of the buttons send their index and the
 * container's x, y, z to the server through the mod's packet handler. They also run the same
 * handler locally. Each button is also stored in a static map shared with the menu class. Several
 * texture layers and the info button depend on procedure checks made against the player on every
 * frame.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceMermaidGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect6Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceMermaidGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceMermaidGUIScreen extends AbstractContainerScreen<RaceMermaidGUIMenu> {
	/**
	 * This is the same map object as the menu's static field, so buttons stored here under
	 * "button:" keys can be read through the menu class as well.
	 */
	private final static HashMap<String, Object> guistate = RaceMermaidGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the container and passed unchanged in every button message below.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_crystal_cyan;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceMermaidGUIScreen(RaceMermaidGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The superclass centres the panel using this width and height. For example, a screen 427
		// wide gives a left edge of (427 - 176) / 2 = 125, and every offset below is measured from
		// that edge.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The dimmed backdrop is drawn first, then the panel and widgets, then tooltips last so
		// they stay on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and enables blending so the textures' alpha is honoured;
		// blending is turned off again at the end of this method.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		// Each texture is bound and then blitted, so draw order is layer order. Here the
		// background sits at -3, -26 and is 181x220, larger than the panel itself. The region size
		// equals the texture size, so each image is drawn whole and unscaled.
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/mermaid_splash.png"));
		this.m_93133_(ms, this.f_97735_ + 9, this.f_97736_ - 20, 0, 0, 166, 199, 166, 199);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/mermaid_text.png"));
		this.m_93133_(ms, this.f_97735_ + 32, this.f_97736_ - 39, 0, 0, 108, 25, 108, 25);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green_bot.png"));
		// The green crystals go down first and the cyan ones at the same two spots cover them;
		// reversing the order would leave the green ones visible.
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green_bot.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// Each wheel layer is checked separately against the player on every frame. The 150x150
		// backing layers go down before the 100x100 category overlays drawn at +209, -3.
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// This check takes no player argument, so the decoration shows or hides regardless of
		// which player has the screen open.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Closing through the player rather than only removing the screen also ends the open
			// container. Returning true stops the superclass from handling the key too.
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
		// Label coordinates are relative to the panel origin. The page counter at 75, 205 sits
		// below the 166-high panel, drawn in opaque white (-1).
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_page_counter"), 75, 205, -1);
		// The rows at x = -123 start 2 pixels right of the 16-wide crystals at x = -141, which end
		// at -125, and the rows are 9 pixels apart. The first two groups use ARGB 0xFF33FF33. The
		// group starting at y = 97 uses 0xFFFF3333, lining up with the crystal button at the same
		// y.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row1_1"), -123, -2, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row2_1"), -123, 7, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row3_1"), -123, 16, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row4_1"), -123, 25, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row1_2"), -123, 43, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row2_2"), -123, 52, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row3_2"), -123, 61, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row4_2"), -123, 70, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row5_2"), -123, 79, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row1_3"), -123, 97, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row2_3"), -123, 106, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row3_3"), -123, 115, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row4_3"), -123, 124, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row5_3"), -123, 133, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_mermaid_gui.label_row6_3"), -123, 142, -52429);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Switches key repeat off when the screen goes away, undoing the change made in the init
		// method.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Keeps key repeats flowing to the screen while it is open.
		this.f_96541_.f_91068_.m_90926_(true);
		// The button is 86x48. Its hovered image sits 48 pixels lower in an 86x96 atlas, so the
		// two states are stacked vertically.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// The server receives index 0, and the same action then runs on the client so the
			// result shows without waiting for a reply.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceMermaidGUIButtonMessage(0, x, y, z));
			RaceMermaidGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// The init method runs again when the window is resized, so this entry is overwritten with
		// the newest button each time.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceMermaidGUIButtonMessage(1, x, y, z));
			RaceMermaidGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Placed at -141, 97 beside the third label group; its press handler does nothing.
		imagebutton_crystal_cyan = new ImageButton(this.f_97735_ + -141, this.f_97736_ + 97, 16, 16, 0, 0, 16, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_crystal_cyan.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_crystal_cyan", imagebutton_crystal_cyan);
		this.m_142416_(imagebutton_crystal_cyan);
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			// Buttons send indices 0, 1, 3 and 4; the handler tells them apart only by this
			// number.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceMermaidGUIButtonMessage(3, x, y, z));
			RaceMermaidGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			// The render override only hides the button; a hidden widget can still receive clicks.
			// This second check stops a click from sending anything when selection is not allowed.
			if (AllowSelect6Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceMermaidGUIButtonMessage(4, x, y, z));
				RaceMermaidGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				// Skipping the superclass render when the check fails leaves the button invisible
				// for that frame.
				if (AllowSelect6Procedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
