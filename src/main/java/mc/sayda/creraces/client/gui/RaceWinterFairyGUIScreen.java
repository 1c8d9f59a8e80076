/*
 * Draws the winter fairy race selection panel and its two buttons: a layered background of fixed
 * texture draws around the origin (f_97735_, f_97736_), wheel layers shown only while
 * ShowCloseProcedure holds for the player, and translated label rows beside crystal icons. The
 * constructor copies the world, position and player from the RaceWinterFairyGUIMenu. m_7856_ then
 * builds the buttons. Each press sends a RaceWinterFairyGUIButtonMessage carrying that position to
 * the server and also runs the same handler on this side. Both buttons are put into the static
 * guistate map taken from the menu class.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceWinterFairyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectWinterFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceWinterFairyGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceWinterFairyGUIScreen extends AbstractContainerScreen<RaceWinterFairyGUIMenu> {
	/**
	 * Static, so one map is shared by every instance of this screen and by the menu class; each
	 * m_7856_ run overwrites the two button entries.
	 */
	private final static HashMap<String, Object> guistate = RaceWinterFairyGUIMenu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu and sent unchanged with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_info_button;
	ImageButton imagebutton_traits_button;

	public RaceWinterFairyGUIScreen(RaceWinterFairyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed 176 by 166 values; the art drawn in m_7286_ spills past them, e.g. the 181-wide
		// base image runs from 3 left of the origin to 178.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ runs before super and m_7025_ after it, so the first draws below the superclass
		// output and the second on top of it.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// The two RenderSystem calls after this one are matched by m_69461_ at the end of the
		// method, so every texture draw here sits between them; new draws belong above that last
		// call.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Draws are layered in call order. Each passes its size twice, e.g. 181,220,181,220, so
		// the drawn area and the texture dimensions match.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_winter_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		// The border is 44 wider and 44 taller than the base and starts 21 further up and left, so
		// it frames it with about 21 pixels on each side (centres 88.5,85 and 87.5,84).
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/winter_fairy_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 22, this.f_97736_ - 20, 0, 0, 200, 200, 200, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/fairy_text.png"));
		this.m_93133_(ms, this.f_97735_ + 45, this.f_97736_ - 39, 0, 0, 84, 26, 84, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		// Five crystal icons form one column at x -141; their y offsets -2, 43 and 88 match where
		// the first three label groups in m_7027_ start.
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 88, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 178, 0, 0, 16, 16, 16, 16);

		// The test is re-run for each of the eight wheel layers every frame, and all share it, so
		// they appear or vanish together. Later layers paint over earlier ones: three 150-square
		// frames at (183,-31), then five 100-square overlays at (209,-3), 26 in from the frame's
		// corner.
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

		// Unlike the other checks this one takes no player; it is drawn last so it sits over the
		// title, 11 pixels above it.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: the player object's m_6915_ is called and true is
		// returned, so the superclass never sees it; every other key goes to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Adds nothing beyond the superclass call.
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// Rows within a group step by 9 in y, and the groups start at -2, 43, 88 and 142. The
		// first two groups share one colour value and the last two another.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_page_counter"), 75,
				205, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row1_1"), -123,
				-2, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row2_1"), -123,
				7, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row3_1"), -123,
				16, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row4_1"), -123,
				25, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row1_2"), -123,
				43, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row2_2"), -123,
				52, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row3_2"), -123,
				61, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row4_2"), -123,
				70, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row1_3"), -123,
				88, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row2_3"), -123,
				97, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row3_3"), -123,
				106, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row4_3"), -123,
				115, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row5_3"), -123,
				124, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row1_4"), -123,
				142, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_winter_fairy_gui.label_row2_4"), -123,
				151, -52429);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the true set in m_7856_, reached here through Minecraft.m_91087_() rather than
		// f_96541_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Set to true when the screen is set up and back to false in m_7379_, so the two calls
		// must stay matched.
		this.f_96541_.f_91068_.m_90926_(true);
		// Placed 40 left of and 35 above the origin; the 49 by 40 atlas with a 20 vertical offset
		// holds two stacked 20-tall button images.
		imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// Checked again at press time, so a press does nothing once
					// AllowSelectWinterFairyProcedure turns false. The server gets id 0 with the
					// position, and handleButtonAction runs the same id on this side.
					if (AllowSelectWinterFairyProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceWinterFairyGUIButtonMessage(0, x, y, z));
						RaceWinterFairyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				// Skipping the draw hides the button while selection is not allowed, but it stays
				// registered through m_142416_.
				if (!AllowSelectWinterFairyProcedure.execute(entity))
					return;
				super.m_6305_(ms, gx, gy, ticks);
			}
		};
		// Stored under a "button:" key so code reading guistate can look the button up by name.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
		// Sits 165 right of the origin; unlike the info button, its press and its draw are never
		// gated.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					// Id 1 tells this press apart from the info button's 0 in
					// RaceWinterFairyGUIButtonMessage.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceWinterFairyGUIButtonMessage(1, x, y, z));
					RaceWinterFairyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
	}
}
