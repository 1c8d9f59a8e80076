/*
 * Client screen for choosing the goblin race. It draws a fixed stack of textured layers and
 * translated text rows around the menu area. It also draws a wheel panel whose layers appear only
 * when ShowCloseProcedure returns true for the player, and a decoration gated by
 * ShowChristmasProcedure. The constructor copies world, block position and player from
 * RaceGoblinGUIMenu. m_7856_ then builds four image buttons, and each click sends a
 * RaceGoblinGUIButtonMessage with an id from 0 to 3 and that position to the server while running
 * the same handler locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceGoblinGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect20Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceGoblinGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceGoblinGUIScreen extends AbstractContainerScreen<RaceGoblinGUIMenu> {
	/**
	 * Same static map object as RaceGoblinGUIMenu.guistate, so every screen instance writes its
	 * buttons into one shared table keyed by "button:" names, and a later m_7856_ replaces earlier
	 * entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = RaceGoblinGUIMenu.guistate;
	private final Level world;
	/**
	 * Position copied from the menu; passed unchanged into every button message and every local
	 * handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceGoblinGUIScreen(RaceGoblinGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 is the nominal size, yet many layers in m_7286_ draw outside it; for example,
		// the border at offset -24,-47 spans 225 by 264.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Order matters here: m_7333_ runs before super, so anything super draws lands over it, and
	 * m_7025_ runs last so its output stays on top.
	 */
	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	/**
	 * Layers are drawn in call order, each one over the earlier ones: backdrop, border, title,
	 * goblin splash and name, difficulty bar, then three crystal icons at x -141 beside the label
	 * groups. All positions are offsets from f_97735_ and f_97736_. Each call passes the same
	 * width and height twice, for example 181,220,181,220, so the image is used whole at its own
	 * size.
	 */
	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ + -24, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ + -6, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/goblin_splash.png"));
		this.m_93133_(ms, this.f_97735_ + -14, this.f_97736_ + -13, 0, 0, 200, 200, 200, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/goblin_text.png"));
		this.m_93133_(ms, this.f_97735_ + 46, this.f_97736_ + -39, 0, 0, 80, 25, 80, 25);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// Each wheel layer calls ShowCloseProcedure again on its own. The three 150-pixel frames
		// sit at 183,-31, and the six 100-pixel pieces at 209,-3 stack above them in this order.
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_3.png"));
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		// Takes no player argument; drawn last, so the 151 by 42 decoration at 10,-65 covers the
		// part of the title image it overlaps.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: m_6915_ is called on f_96541_.f_91074_ and true is
		// returned, so super never sees that key, while every other key falls through to super.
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
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// Text positions are fixed numbers, and rows step by 9 pixels within a group, for example
		// row1_1 to row4_1 at y -2, 7, 16, 25. Groups start at y -2, 43 and 106, the same y
		// offsets as the three crystal icons, and the third group uses its own colour.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_page_counter"), 75, 205, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_row1_1"), -123, -2, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_row2_1"), -123, 7, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_row3_1"), -123, 16, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_row4_1"), -123, 25, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_row1_2"), -123, 43, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_row2_2"), -123, 52, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_row3_2"), -123, 61, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_row4_2"), -123, 70, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_row5_2"), -123, 79, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_row1_3"), -123, 106, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_row2_3"), -123, 115, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_row3_3"), -123, 124, -52429);
		// row6_2 belongs to the second group and continues its 9-pixel step after row5_2 at 79,
		// even though it is drawn last.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_goblin_gui.label_row6_2"), -123, 88, -13369549);
	}

	/**
	 * Sets the f_91068_ flag back to false, undoing the true that m_7856_ sets.
	 */
	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		// super runs first; the flag set to true here is reset again in m_7379_.
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The atlas is 86 by 96 for a 48-pixel-tall button, and the 48 passed as the vertical step
		// selects the lower frame for the hovered state.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// Sends id 0 to the server and runs the same handler on this client with
					// identical arguments, so both sides act on one click.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceGoblinGUIButtonMessage(0, x, y, z));
					RaceGoblinGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Registered in guistate under a fixed key before being added to the screen with
		// m_142416_.
		guistate.put("button:imagebutton_big_arrow_left", this.imagebutton_big_arrow_left);
		this.m_142416_(this.imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceGoblinGUIButtonMessage(1, x, y, z));
					RaceGoblinGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", this.imagebutton_big_arrow_right);
		this.m_142416_(this.imagebutton_big_arrow_right);
		// Ids 1 and 2 follow the same send-then-handle pattern as id 0; this atlas is 48 by 40 for
		// a 20-pixel button with the same two-frame layout.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceGoblinGUIButtonMessage(2, x, y, z));
					RaceGoblinGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", this.imagebutton_traits_button);
		this.m_142416_(this.imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// The click checks AllowSelect20Procedure again, so while it returns false the
					// button stays in the screen but a click sends nothing and runs no handler.
					if (AllowSelect20Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceGoblinGUIButtonMessage(3, x, y, z));
						RaceGoblinGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			// Hides the button by skipping super's drawing whenever AllowSelect20Procedure is
			// false. The check runs on every draw, so visibility follows the player's current
			// state.
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect20Procedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		// Stored and added even while hidden, because visibility is decided on each draw rather
		// than here.
		guistate.put("button:imagebutton_info_button", this.imagebutton_info_button);
		this.m_142416_(this.imagebutton_info_button);
	}
}
