/*
 * Builds the client-side race selection page for the Naiad: a container screen that paints a
 * layered background, a trait wheel and three groups of coloured text rows, then adds four image
 * buttons. Its position and player come from the paired menu, and each button is stored in the
 * menu's static guistate map. A button press sends a numbered message to the server and also runs
 * the same message handler locally with that number. The info button is drawn and acts only while
 * AllowSelect9Procedure allows it for the player.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceNaiadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect9Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceNaiadGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceNaiadGUIScreen extends AbstractContainerScreen<RaceNaiadGUIMenu> {
	/**
	 * Points at the menu class's static map, so every screen instance and the menu share one map;
	 * reopening or resizing the screen puts new buttons under the same keys, replacing the old
	 * entries.
	 */
	private final static HashMap<String, Object> guistate = RaceNaiadGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * Copies the world, block position and player from the menu so button callbacks can send them
	 * without going back to the menu. The 176 by 166 size sets the panel that leftPos and topPos
	 * centre; most textures are drawn at negative offsets and spill outside it.
	 */
	public RaceNaiadGUIScreen(RaceNaiadGUIMenu container, Inventory inventory, Component text) {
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
		// Resets the tint to opaque white and turns on blending with the default function, so the
		// alpha of each layered texture shows the layers beneath; blending is turned off again
		// once all layers are drawn.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Each blit below passes the same width and height as the texture size, so the whole image
		// is drawn once at its pixel size with no scaling or cropping. Layers go back to front:
		// water background, splash art, border, title plate, race name, then the difficulty bar
		// below the panel.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_water_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/naiad_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ + 7, 0, 0, 200, 179, 200, 179);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/naiad_text.png"));
		this.m_93133_(ms, this.f_97735_ + 51, this.f_97736_ - 38, 0, 0, 72, 24, 72, 24);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_3.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// The three crystals sit 141 pixels left of the panel at y offsets -2, 70 and 124, the
		// same y values as the first text row of each label group, so each group gets an icon 18
		// pixels left of its text at x -123.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);
		// The procedure is called again for each wheel layer, once per frame per layer. All eight
		// layers share one gate, so the wheel shows fully or not at all; the three 150-pixel frame
		// layers and the five 100-pixel segment layers are offset so the segments sit inside the
		// frame (183+13=196 would centre them; they start at 209).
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
			RenderSystem
					.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem
					.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_3.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem
					.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// The seasonal decoration sits above the title plate, drawn last among the textures so it
		// covers the title's top edge.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem
					.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW escape key. Closing through the player's container close path shuts the
		// screen the same way the server expects, and returning true stops the key from reaching
		// the default handler.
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
		// Labels are drawn relative to the panel's top-left corner, so x -123 falls left of the
		// panel. The rows are spaced 9 pixels apart in three groups: opaque green rows at y -2 to
		// 52 and 70 to 106, and reddish rows at y 124 to 169; the page counter sits below the
		// panel at y 205 in white.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_page_counter"), 75,
				205, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row1_1"), -123,
				-2, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row2_1"), -123,
				7, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row3_1"), -123,
				16, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row4_1"), -123,
				25, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row1_2"), -123,
				70, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row2_2"), -123,
				79, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row3_2"), -123,
				88, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row4_2"), -123,
				97, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row1_3"), -123,
				124, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row2_3"), -123,
				133, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row3_3"), -123,
				142, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row4_3"), -123,
				151, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row5_3"), -123,
				160, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row6_3"), -123,
				169, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row5_1"), -123,
				34, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row6_1"), -123,
				43, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row7_1"), -123,
				52, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_naiad_gui.label_row5_2"), -123,
				106, -13369549);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the key-repeat setting turned on in init, so held keys stop repeating once the
		// screen is gone.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// init runs on opening and again on every resize, so buttons are rebuilt at positions
		// worked out from the current leftPos and topPos rather than kept from an earlier layout.
		this.f_96541_.f_91068_.m_90926_(true);
		// The arrow atlas is 86 by 96 and the button is 48 tall with a hover offset of 48, so the
		// normal look comes from rows 0 to 47 and the hovered look from rows 48 to 95.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96,
				e -> {
					// The press is sent to the server and then handled locally with the same
					// button number, so both sides react; numbers 0 to 3 identify the left arrow,
					// right arrow, traits and info buttons to the handler.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceNaiadGUIButtonMessage(0, x, y, z));
					RaceNaiadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96,
				e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceNaiadGUIButtonMessage(1, x, y, z));
					RaceNaiadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40,
				e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceNaiadGUIButtonMessage(2, x, y, z));
					RaceNaiadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40,
				e -> {
					// The press is ignored when the procedure disallows it, even though the button
					// is still added as a widget and can be clicked while hidden.
					if (AllowSelect9Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceNaiadGUIButtonMessage(3, x, y, z));
						RaceNaiadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				// Skipping the parent render hides the button while the procedure returns false;
				// the check runs every frame, so the button appears as soon as it starts returning
				// true.
				if (AllowSelect9Procedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
