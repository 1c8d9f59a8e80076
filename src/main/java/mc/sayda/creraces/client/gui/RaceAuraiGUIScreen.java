/*
 * Draws the Aurai race selection screen over a RaceAuraiGUIMenu from layered textures, two blocks
 * of translated label rows and four image buttons. The world, block position and player are copied
 * from the menu when the screen is built, and every button action reuses them. A click sends a
 * RaceAuraiGUIButtonMessage with the button's id (0 left arrow, 1 right arrow, 2 traits, 3 info)
 * and the position to the server, then runs the same handleButtonAction on the client player. Each
 * button is also stored in the menu's static guistate map, which this screen shares rather than
 * owns.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceAuraiGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect9Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceAuraiGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceAuraiGUIScreen extends AbstractContainerScreen<RaceAuraiGUIMenu> {
	/**
	 * This is the same map object as RaceAuraiGUIMenu.guistate, so entries put here can be read
	 * through the menu class; this screen only writes keys prefixed with "button:".
	 */
	private final static HashMap<String, Object> guistate = RaceAuraiGUIMenu.guistate;
	private final Level world;
	/**
	 * Block position passed unchanged into every RaceAuraiGUIButtonMessage and every
	 * handleButtonAction call.
	 */
	private final int x, y, z;
	/**
	 * Player whose state decides the wheel layers and the info button, and who is handed to
	 * handleButtonAction on the client.
	 */
	private final Player entity;
	/**
	 * The button fields are reassigned with new instances each time m_7856_ runs.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceAuraiGUIScreen(RaceAuraiGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Taken from the menu so that messages sent from this screen carry the same world position
		// and player the menu was opened with.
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
		// The order is fixed: m_7333_ runs before the inherited call and m_7025_ after it.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Layers are painted in source order, each over the ones before it, so moving a block
		// changes which image shows on top.
		RenderSystem.m_157429_(1, 1, 1, 1);
		// The state set here stays on for every layer, including the conditional ones, until the
		// matching call at the end of this method.
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_air_bg.png"));
		// The region size (181 by 220) equals the texture size given last, so the whole image is
		// drawn once without tiling.
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/aurai_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 2, 0, 0, 200, 179, 200, 179);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/aurai_text.png"));
		this.m_93133_(ms, this.f_97735_ + 50, this.f_97736_ - 39, 0, 0, 73, 26, 73, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_3.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		// The two crystal icons sit at y offsets -2 and +79, the same y values where the first and
		// second label blocks start.
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 79, 0, 0, 16, 16, 16, 16);

		// All nine wheel layers use the same ShowCloseProcedure test, so the wheel shows or hides
		// as one unit. Three 150-pixel frames come first, then six 100-pixel overlays, with
		// toughness drawn last on top.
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

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}

		// ShowChristmasProcedure gets no player, so this layer does not depend on the entity. It
		// spans y offsets -65 to -23, which overlaps the top of the title image that starts at
		// -54.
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
			// Returning true keeps the inherited handler from also processing this key after the
			// call on f_91074_.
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
		// The page counter is drawn in colour -1 at (75, 205), below the difficulty bar at offset
		// +179.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_page_counter"), 75, 205, -1);
		// Rows step down by 9 pixels: row1_1 through row7_1 cover -2 to 52, and row8_1 is drawn
		// last but at 61, which continues this block. The second block, in another colour, runs
		// from 79 to 151.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row1_1"), -123, -2, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row2_1"), -123, 7, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row3_1"), -123, 16, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row4_1"), -123, 25, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row5_1"), -123, 34, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row6_1"), -123, 43, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row7_1"), -123, 52, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row1_2"), -123, 79, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row2_2"), -123, 88, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row3_2"), -123, 97, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row4_2"), -123, 106, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row5_2"), -123, 115, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row1_3"), -123, 124, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row2_3"), -123, 133, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row3_3"), -123, 142, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row4_3"), -123, 151, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_aurai_gui.label_row8_1"), -123, 61, -13369549);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This undoes the true set in m_7856_, so the flag only stays on while this screen is set
		// up.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// This is set again each time the screen is set up, and cleared in m_7379_.
		this.f_96541_.f_91068_.m_90926_(true);

		// The button is 86 by 48 and its atlas is 86 by 96, so the atlas holds two stacked
		// 48-pixel states. ImageButton moves down by the yDiffTex value of 48 to show the second
		// state when hovered.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The message lets the server run the action, and the direct call runs the
					// same handler with the same id and position on the client right away.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceAuraiGUIButtonMessage(0, x, y, z));
					RaceAuraiGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// put replaces any button stored under this key by an earlier setup, so the map always
		// holds the most recent instance.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);

		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceAuraiGUIButtonMessage(1, x, y, z));
					RaceAuraiGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);

		// The atlas is 48 by 40 for a 20-pixel-high button, so it holds two 20-pixel states, the
		// same layout as the arrow buttons.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceAuraiGUIButtonMessage(2, x, y, z));
					RaceAuraiGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);

		// Info button is only drawn and clickable while selection is allowed
		imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// The button is still registered and stored in guistate when hidden, so this
					// check is what stops a click from sending message 3. It reads the player's
					// state at click time, not at setup.
					if (AllowSelect9Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceAuraiGUIButtonMessage(3, x, y, z));
						RaceAuraiGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				// This is evaluated on every draw, so the button appears or disappears as soon as
				// the player's state changes, without rebuilding the screen.
				if (AllowSelect9Procedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
