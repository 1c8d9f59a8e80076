/*
 * Client screen for the golem race's selection page. It stacks textures for the panel, the golem
 * art, a difficulty bar and a layered wheel, then writes translated text rows to the left of the
 * panel and adds four image buttons. Screen coordinates come from the menu it wraps. Each button
 * click sends an id with the menu's x, y, z to the server and runs the same handler on this side.
 * Key repeat is switched on in the set-up method and back off when the screen is removed, so those
 * two calls bracket the screen's life.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceGolemGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect8Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceGolemGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceGolemGUIScreen extends AbstractContainerScreen<RaceGolemGUIMenu> {
	/**
	 * Static map taken from the menu, so screen and menu see the same entries; buttons are keyed
	 * "button:" plus the field name, and each set-up call overwrites the previous entry.
	 */
	private final static HashMap<String, Object> guistate = RaceGolemGUIMenu.guistate;
	private final Level world;
	/**
	 * Position copied from the menu and sent unchanged with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceGolemGUIScreen(RaceGolemGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size is 176 by 166. The base class centres the panel from it: on a 400-wide screen
		// the left edge is (400-176)/2 = 112, and every offset below is added to that edge.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Draws the dimmed background first, then the base class paints the panel and widgets, and
		// tooltips go last so they sit on top of everything else.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to full and turns blending on so transparent parts of each texture let
		// earlier layers show through; blending is turned off again at the end of the method.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Each layer binds its texture and draws the whole image at exactly its texture size, so
		// nothing is scaled or tiled. Later layers cover earlier ones, so the order of these
		// blocks is the stacking order.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ + -3, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ + -24, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/golem_splash.png"));
		this.m_93133_(ms, this.f_97735_ + -7, this.f_97736_ + -22, 0, 0, 200, 200, 200, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ + -6, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/golem_text.png"));
		this.m_93133_(ms, this.f_97735_ + 46, this.f_97736_ + -34, 0, 0, 77, 20, 77, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_1.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		// Three cyan markers at x -141 sit beside the label groups that start at y -2, 70 and 124.
		// A 16-pixel icon ends at x -125, leaving 2 pixels before the text at -123.
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -141, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);

		// The wheel is built from twelve layers, each drawn only when the procedure returns true
		// for this player. The first three share the 150-pixel box at (183, -31); the other nine
		// share the 100-pixel box at (209, -3).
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_3_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_3_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_3_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		// Decoration above the title, drawn last so it covers the layers beneath it. Its procedure
		// takes no player, so this check does not depend on who opened the screen.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}

		// Restores the blend state so drawing done after this method is unaffected.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Closes through the local player so the menu closes too. Returning true keeps the
			// base class from handling the same key again.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Every other key falls through to the base class unchanged.
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// Label positions are relative to the panel's top-left corner, so x -123 puts text left of
		// the panel. The page counter at y 205 sits in the band of the arrow buttons, which start
		// at y 184.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_page_counter"), 75, 205, -1);
		// First group: rows 9 pixels apart, from y -2 down to 52. The row5_1 to row7_1 lines
		// written last continue this group at 34, 43 and 52.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row1_1"), -123, -2, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row2_1"), -123, 7, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row3_1"), -123, 16, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row4_1"), -123, 25, -13369549);
		// Second group: five rows from y 70 to 106, in the same colour as the first.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row1_2"), -123, 70, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row2_2"), -123, 79, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row3_2"), -123, 88, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row4_2"), -123, 97, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row5_2"), -123, 106, -13369549);
		// Third group: six rows from y 124 to 169 in a different colour, each 9 pixels below the
		// last.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row1_3"), -123, 124, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row2_3"), -123, 133, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row3_3"), -123, 142, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row4_3"), -123, 151, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row5_3"), -123, 160, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row6_3"), -123, 169, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row5_1"), -123, 34, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row6_1"), -123, 43, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_golem_gui.label_row7_1"), -123, 52, -13369549);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Turns key repeat back off once the screen is gone, undoing the setting made in the
		// set-up method.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		// Base set-up runs first because it computes the left and top edges that every button
		// position below uses.
		super.m_7856_();
		// Lets held keys repeat while the screen is open.
		this.f_96541_.f_91068_.m_90926_(true);

		// Arguments are position, size 86 by 48, texture origin 0,0, then 48 as the step down to
		// the hovered image in an 86 by 96 texture, so the two 48-pixel states are stacked. With a
		// left edge of 112, this button starts at x 89.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// Sends id 0 with the stored position to the server, then calls the same handler here
			// with the same arguments, so the action runs on both sides.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceGolemGUIButtonMessage(0, x, y, z));
			RaceGolemGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Stored under a fixed key so code reading guistate can reach the button.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		// Registers the button so it is drawn and receives clicks.
		this.m_142416_(imagebutton_big_arrow_left);

		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			// Id 1. The handler tells the buttons apart only by this number, so each button's id
			// must stay distinct.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceGolemGUIButtonMessage(1, x, y, z));
			RaceGolemGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);

		// A 48 by 20 button placed right of the title, with its hovered image 20 pixels below the
		// normal one in a 48 by 40 texture.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			// Id 2, sent and handled locally the same way as the arrow buttons.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceGolemGUIButtonMessage(2, x, y, z));
			RaceGolemGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);

		// Only drawn and clickable while the player may select this race
		imagebutton_info_button = new ImageButton(this.f_97735_ + -40, this.f_97736_ + -35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			// Permission is read again at click time, so the click reflects the player's state
			// when it happens, not when the screen opened.
			if (AllowSelect8Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceGolemGUIButtonMessage(3, x, y, z));
				RaceGolemGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect8Procedure.execute(entity)) {
					super.m_6305_(ms, gx, gy, ticks);
				}
			}
		};
		// Stored and registered like the other three, so it stays in the widget list even while
		// hidden.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
