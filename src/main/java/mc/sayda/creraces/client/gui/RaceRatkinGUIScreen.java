/*
 * Draws one page of a race selection screen on the client and turns its four image buttons into
 * numbered actions. The constructor copies the world, position and player from the
 * RaceRatkinGUIMenu it wraps. m_7286_ stacks textures, m_7027_ writes translated text rows, and
 * m_7856_ builds the buttons, all placed relative to the inherited offsets f_97735_ and f_97736_.
 * A button click sends a RaceRatkinGUIButtonMessage with its id and the stored x, y, z to the
 * server and also runs handleButtonAction locally with the same values. m_7856_ switches
 * f_91068_.m_90926_ on and m_7379_ switches it back off.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceRatkinGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect18Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceRatkinGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceRatkinGUIScreen extends AbstractContainerScreen<RaceRatkinGUIMenu> {
	/**
	 * Same map object as RaceRatkinGUIMenu.guistate, and static, so the button entries written in
	 * m_7856_ outlive this screen and are replaced each time m_7856_ runs.
	 */
	private final static HashMap<String, Object> guistate = RaceRatkinGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu and not used for drawing; they are only forwarded in every button
	 * message and local button action.
	 */
	private final int x, y, z;
	/**
	 * Player handed to the procedures that decide what is drawn or clickable, and to the local
	 * button handler.
	 */
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceRatkinGUIScreen(RaceRatkinGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed values 176 and 166, set after super(...); many images drawn below reach well
		// outside them, e.g. the border at offset -24,-47 spans 225 by 264.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ runs before the inherited m_6305_ and m_7025_ after it, so what m_7025_ draws
		// lands over the panel.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Render state is set once here for every texture below; m_69461_ at the end of the method
		// is the closing call.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Each draw binds a texture to slot 0 with m_157456_, then copies it with m_93133_; the
		// region size equals the texture size passed last, so the whole image is drawn once, e.g.
		// selection_bg at f_97735_ - 3, f_97736_ - 26 covering 181 by 220. Later draws paint over
		// earlier ones, so this list runs back to front.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/ratkin_splash.png"));this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 62, 0, 0, 225, 250, 225, 250);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/ratkin_text.png"));this.m_93133_(ms, this.f_97735_ + 42, this.f_97736_ - 39, 0, 0, 85, 26, 85, 26);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// The crystal icons sit in one column at f_97735_ - 141; their y offsets -2, 43 and 97
		// line up with the first row of each label group in m_7027_.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"));this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// Drawn at exactly the same spot as crystal_cyan_top, so the two images are layered on one
		// 16 by 16 icon.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_yellow_bot.png"));this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure.execute is called again for each of the nine wheel images on every
		// frame; if it answers the same each time they appear or vanish together. The first three
		// are 150 by 150 at offset 183,-31, the other six 100 by 100 at 209,-3.
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_bg.png"));this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_border.png"));this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"));this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui.png"));this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"));this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"));this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"));this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"));this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"));this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// Unlike the other checks, ShowChristmasProcedure takes no player, so this overlay depends
		// on nothing held by this screen.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed by returning true after calling m_6915_ on f_96541_.f_91074_,
		// without passing it to the superclass; every other key falls through to super.m_7933_.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Only defers to the superclass; this screen does no per-tick work of its own.
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// Rows step 9 apart inside a group, e.g. -2, 7, 16, 25, and each group starts 18 below the
		// last row of the one before, so 25 leads to 43 and 79 leads to 97.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_page_counter"), 75, 205, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row1_1"), -123, -2, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row2_1"), -123, 7, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row3_1"), -123, 16, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row4_1"), -123, 25, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row1_2"), -123, 43, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row2_2"), -123, 52, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row3_2"), -123, 61, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row4_2"), -123, 70, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row5_2"), -123, 79, -13369549);
		// The third group uses a second colour value, while the first two groups share one.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row1_3"), -123, 97, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row2_3"), -123, 106, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row3_3"), -123, 115, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row4_3"), -123, 124, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_ratkin_gui.label_row5_3"), -123, 133, -52429);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) made in m_7856_, reaching the client through the static
		// Minecraft.m_91087_() rather than f_96541_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Each ImageButton reads an atlas twice as tall as the button, e.g. 86 by 96 for a 48 high
		// button, with 48 passed as the vertical offset between its two frames. Positions are read
		// from f_97735_ and f_97736_ as they stand after super.m_7856_, so they are recomputed
		// each time this method runs.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// Id 0 goes to the server and, with the same x, y, z, through handleButtonAction on
			// this side as well, so the action runs on both ends; ids 1 to 3 follow the same
			// pattern.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceRatkinGUIButtonMessage(0, x, y, z));
			RaceRatkinGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceRatkinGUIButtonMessage(1, x, y, z));
			RaceRatkinGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceRatkinGUIButtonMessage(2, x, y, z));
			RaceRatkinGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			// The click does nothing unless AllowSelect18Procedure allows it: no message is sent
			// and nothing runs locally.
			if (AllowSelect18Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceRatkinGUIButtonMessage(3, x, y, z));
				RaceRatkinGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				// Hiding the button here only skips drawing; it stays added to the screen, so the
				// click handler's own check is what stops a hidden button from acting.
				if (AllowSelect18Procedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		// Stored under its key before m_142416_ adds it, like the other three buttons.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
