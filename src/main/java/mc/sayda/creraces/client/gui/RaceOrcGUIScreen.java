/*
 * Shows a container screen for RaceOrcGUIMenu that paints stacked textures, three groups of
 * translated text rows and four image buttons around a 176 by 166 frame. Each button click sends a
 * RaceOrcGUIButtonMessage carrying a button id from 0 to 3 and the menu's x, y, z to the server
 * through CreracesMod.PACKET_HANDLER, and also runs RaceOrcGUIButtonMessage.handleButtonAction
 * locally with the same arguments. The buttons are recorded in the static guistate map that this
 * class shares with RaceOrcGUIMenu. ShowCloseProcedure decides whether the wheel layers are drawn,
 * ShowChristmasProcedure decides the decoration, and AllowSelect16Procedure decides whether the
 * info button is drawn and acts. m_7856_ switches a flag on through f_91068_ and m_7379_ switches
 * it off again.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceOrcGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect16Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceOrcGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceOrcGUIScreen extends AbstractContainerScreen<RaceOrcGUIMenu> {
	/**
	 * The same map object as RaceOrcGUIMenu.guistate, shared by every instance of this screen, so
	 * entries written here can be read through the menu class.
	 */
	private final static HashMap<String, Object> guistate = RaceOrcGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the container and sent unchanged in every button message, so the server and
	 * the local handler act on the position the menu was opened with.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceOrcGUIScreen(RaceOrcGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Frame size that the drawing offsets are measured from; the textures go well past it, for
		// example the 181 by 220 background starts 3 pixels left of and 26 pixels above the
		// origin.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Painting order: the first call runs before the superclass render and m_7025_ runs after
		// it with the mouse position, so whatever m_7025_ draws lands on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float f, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		// Each blit passes the texture's full size as both the drawn size and the texture size, so
		// the whole image is drawn unscaled.
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		// The border spans x from -24 to 201 and y from -47 to 217, wrapping the background (x -3
		// to 178, y -26 to 194) with 21 pixels spare on the left and top and 23 on the right and
		// bottom.
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/orc_splash.png"));
		this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 27, 0, 0, 158, 206, 158, 206);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/orc_text.png"));
		this.m_93133_(ms, this.f_97735_ + 63, this.f_97736_ - 35, 0, 0, 44, 21, 44, 21);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		// The three 16 by 16 crystal icons at x -141 sit at y -2, 97 and 43, the same offsets
		// where the three label groups in m_7027_ begin.
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// The condition is checked again for each of the ten wheel layers, and the layers are
		// drawn in order so that each later one covers the earlier ones.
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
			// The 100 by 100 wheel images sit 26 pixels right and 28 pixels down from the 150 by
			// 150 wheel backdrop drawn at +183, -31.
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_3_2.png"));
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"));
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
		// Drawn last so it covers the title area; it starts 65 pixels above the origin and is 151
		// by 42.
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
			// Returning true right after m_6915_ keeps super.m_7933_ from handling key 256 as
			// well; every other key is passed through.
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
		// Label coordinates share the origin of the background blits: x -123 places the rows just
		// right of the crystal icons at x -141.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_page_counter"), 75, 205, -1);
		// Rows in a group are 9 pixels apart, giving groups at y -2 to 25, 43 to 79 and 97 to 142;
		// the first two groups use one colour and the third another.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row1_1"), -123, -2, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row2_1"), -123, 7, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row3_1"), -123, 16, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row4_1"), -123, 25, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row1_2"), -123, 43, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row2_2"), -123, 52, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row3_2"), -123, 61, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row4_2"), -123, 70, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row5_2"), -123, 79, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row1_3"), -123, 97, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row2_3"), -123, 106, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row3_3"), -123, 115, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row4_3"), -123, 124, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row5_3"), -123, 133, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_orc_gui.label_row6_3"), -123, 142, -52429);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) call made in m_7856_, so that setting holds only while this
		// screen is open.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Set after super.m_7856_ so it applies each time the screen is initialised; the buttons
		// below are rebuilt on each call too, and their guistate keys stay the same, so the map is
		// overwritten rather than extended.
		this.f_96541_.f_91068_.m_90926_(true);
		// The 86 by 96 atlas is twice the 48-pixel button height, and the 48 passed before the
		// texture is the vertical offset of the second image state within it.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// The server gets the message while handleButtonAction also runs right away on the
			// client with the same id and position, so both sides see button 0.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceOrcGUIButtonMessage(0, x, y, z));
			RaceOrcGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Stored under "button:" plus the field name, so code elsewhere can find the button
		// instance through guistate.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceOrcGUIButtonMessage(1, x, y, z));
			RaceOrcGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceOrcGUIButtonMessage(2, x, y, z));
			RaceOrcGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// The info atlas is 49 by 40, two 20-pixel states for a 49 by 20 button.
		imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			// The click is checked again here, so if AllowSelect16Procedure is false no message is
			// sent and no local action runs, even when a click reaches the button.
			if (AllowSelect16Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceOrcGUIButtonMessage(3, x, y, z));
				RaceOrcGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				// Hides the button while AllowSelect16Procedure returns false by skipping its
				// render, so it can appear and vanish from frame to frame as the result changes.
				if (AllowSelect16Procedure.execute(entity)) {
					super.m_6305_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
