/*
 * Builds a container screen from a RaceOreadGUIMenu and draws fixed layers of textures, with rows
 * of translated text beside them. The constructor copies the menu's world, block coordinates and
 * player into final fields and sets the screen size. m_7286_ stacks textures at offsets from
 * f_97735_/f_97736_, and some layers depend on ShowCloseProcedure or ShowChristmasProcedure.
 * m_7856_ builds four image buttons and stores them in the guistate map it shares with the menu. A
 * button click sends a RaceOreadGUIButtonMessage with the button's id (0 to 3) and x, y, z to the
 * server, then runs the same action on the client.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceOreadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect9Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceOreadGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceOreadGUIScreen extends AbstractContainerScreen<RaceOreadGUIMenu> {
	/**
	 * Points at the same static map object as RaceOreadGUIMenu.guistate, so entries written here
	 * are visible through the menu. Each m_7856_ run overwrites the four "button:" keys.
	 */
	private final static HashMap<String, Object> guistate = RaceOreadGUIMenu.guistate;
	private final Level world;
	/**
	 * Block coordinates taken from the menu; every button message carries them unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceOreadGUIScreen(RaceOreadGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the size to 176 by 166; all texture and button positions below are offsets from
		// f_97735_/f_97736_, not from this size.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: later calls draw over earlier ones, so m_7333_ ends up beneath super's
		// output and m_7025_ on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// This RenderSystem state is set once before the first texture; the m_69461_ call comes
		// only after the last draw, so any new layer belongs between them.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_fire_bg.png"));
		// With a 181 by 220 area and a texture size also 181 by 220 from u=0, v=0, the whole image
		// is drawn once, 3 pixels left of and 26 above f_97735_/f_97736_.
		this.m_93133_(ms, this.f_97735_ + -3, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/oread_splash.png"));
		this.m_93133_(ms, this.f_97735_ + -6, this.f_97736_ + -38, 0, 0, 200, 250, 200, 250);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		// Later textures cover earlier ones, so this border sits over the splash and the title and
		// text after it sit on the border.
		this.m_93133_(ms, this.f_97735_ + -24, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ + -6, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/oread_text.png"));
		this.m_93133_(ms, this.f_97735_ + 46, this.f_97736_ + -34, 0, 0, 72, 20, 72, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_3.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		// Three 16 by 16 crystals at x -141 and y 124, -2 and 70; each y equals the first label
		// row of one text group in m_7027_.
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);

		// ShowCloseProcedure is called once per block, nine times per frame; all nine layers share
		// the result, so they appear or vanish together. The first three are 150 by 150 at (183,
		// -31), the rest 100 by 100 at (209, -3).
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"));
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		// Takes no player, so the decoration does not depend on who views the screen.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on f_96541_.f_91074_ and returns true, so super never sees
		// it; every other key falls through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Only delegates; no per-tick logic of its own.
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// Label rows step by 9 pixels: group one runs at y -2, 7, 16, 25, 34, 43, 52, group two at
		// 70, 79, 88, 97, 106, group three at 124 to 169. The x of -123 is 2 pixels right of the
		// 16-pixel crystals at -141.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_page_counter"), 75, 205, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row1_1"), -123, -2, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row2_1"), -123, 7, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row3_1"), -123, 16, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row4_1"), -123, 25, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row1_2"), -123, 70, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row2_2"), -123, 79, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row3_2"), -123, 88, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row4_2"), -123, 97, -13369549);
		// The third group uses a different colour value than the first two groups.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row1_3"), -123, 124, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row2_3"), -123, 133, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row3_3"), -123, 142, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row4_3"), -123, 151, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row5_3"), -123, 160, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row6_3"), -123, 169, -52429);
		// Although written last, these rows continue groups one and two by position (y 34 to 52
		// and 106).
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row5_1"), -123, 34, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row6_1"), -123, 43, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row7_1"), -123, 52, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_oread_gui.label_row5_2"), -123, 106, -13369549);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) made in m_7856_; the two calls stay paired across opening and
		// closing.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Button at (-23, 184), 86 by 48. The atlas is 86 by 96, and the step of 48 equals the
		// button height, so it holds two stacked 48-pixel frames.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// Sends id 0 to the server and then runs handleButtonAction locally with the same
			// arguments, so both sides see the action; the other buttons repeat this with ids 1, 2
			// and 3.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceOreadGUIButtonMessage(0, x, y, z));
			RaceOreadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceOreadGUIButtonMessage(1, x, y, z));
			RaceOreadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The 48 by 20 button uses a 48 by 40 atlas, two 20-pixel frames, at (165, -35).
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceOreadGUIButtonMessage(2, x, y, z));
			RaceOreadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// 49 by 20 with a 49 by 40 atlas. A click sends and runs id 3 only while
		// AllowSelect9Procedure returns true; otherwise the click does nothing.
		imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect9Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceOreadGUIButtonMessage(3, x, y, z));
				RaceOreadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			// Skips drawing while AllowSelect9Procedure is false, so the button is hidden then but
			// still registered in guistate and on the screen.
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect9Procedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
