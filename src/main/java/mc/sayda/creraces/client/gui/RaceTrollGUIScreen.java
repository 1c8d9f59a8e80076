/*
 * Draws a race-selection panel for a RaceTrollGUIMenu and turns clicks on its image buttons into
 * numbered actions. The constructor copies the world, block position and player from the menu.
 * m_7286_ then stacks textures, some of them gated by procedure checks, and m_7027_ writes
 * translated label rows over them. m_7856_ builds four buttons and records each in the guistate
 * map shared with the menu class. Each click runs its button index 0 to 3 twice: once sent to the
 * server in a RaceTrollGUIButtonMessage, and once handled at once on this side with the same
 * values.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceTrollGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect15Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceTrollGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceTrollGUIScreen extends AbstractContainerScreen<RaceTrollGUIMenu> {
	/**
	 * Static and taken from RaceTrollGUIMenu, so every open instance of this screen writes into
	 * the same map and the latest m_7856_ call replaces older button entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = RaceTrollGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu and sent unchanged in every button message, so all four actions
	 * refer to the menu's position, not to where the player is now.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * The container must already carry world, position and entity, because these fields are final
	 * and read from it only here.
	 */
	public RaceTrollGUIScreen(RaceTrollGUIMenu container, Inventory inventory, Component text) {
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
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		// Each image is placed by an offset from f_97735_ and f_97736_, and later calls paint over
		// earlier ones, so the order of this list sets the layering; the four numbers after 0,0
		// are that image's width and height given twice.
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/troll_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 1, this.f_97736_ - 14, 0, 0, 200, 200, 200, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/troll_text.png"));
		this.m_93133_(ms, this.f_97735_ + 54, this.f_97736_ - 35, 0, 0, 68, 21, 68, 21);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_1.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"));
		// crystal_cyan_top and crystal_green_bot share the offset -141, +43, so the second is
		// drawn directly over the first.
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green_bot.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure.execute is evaluated again for each of the nine wheel layers, so all
		// nine follow the same condition only if it gives the same answer within one call of this
		// method.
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
		// From this layer on the wheel images shrink from 150 to 100 pixels and move 26 pixels
		// right and 28 down, from 183,-31 to 209,-3.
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_3.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// Unlike the wheel checks, this condition receives no entity, so it does not depend on
		// which player opened the screen.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// For key 256 the handler calls m_6915_ on the player reached through f_96541_ and returns
		// true, so the superclass never sees that key; every other key falls through to
		// super.m_7933_.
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
		// Only the page counter uses colour -1; all the rest of the labels sit at x -123 in three
		// groups of rows spaced 9 apart.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_page_counter"), (float) (75), (float) (205), -1);
		// The first group starts at y -2 and the second at 43, the same vertical offsets used
		// above for crystal_all and for the cyan-top and green-bottom crystals.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row1_1"), (float) (-123), (float) (-2), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row2_1"), (float) (-123), (float) (7), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row3_1"), (float) (-123), (float) (16), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row4_1"), (float) (-123), (float) (25), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row1_2"), (float) (-123), (float) (43), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row2_2"), (float) (-123), (float) (52), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row3_2"), (float) (-123), (float) (61), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row4_2"), (float) (-123), (float) (70), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row5_2"), (float) (-123), (float) (79), -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row6_2"), (float) (-123), (float) (88), -13369549);
		// The third group starts at 106, matching the offset of crystal_cyan, and uses colour
		// -52429 rather than the -13369549 of the first two groups.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row1_3"), (float) (-123), (float) (106), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row2_3"), (float) (-123), (float) (115), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row3_3"), (float) (-123), (float) (124), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row4_3"), (float) (-123), (float) (133), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row5_3"), (float) (-123), (float) (142), -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_troll_gui.label_row6_3"), (float) (-123), (float) (151), -52429);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) made when the screen sets up its widgets, reaching the client
		// through Minecraft.m_91087_() rather than the f_96541_ field.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Paired with the m_90926_(false) in m_7379_; a setup path that skips this line leaves the
		// two calls unbalanced.
		this.f_96541_.f_91068_.m_90926_(true);
		// The arrow atlas is 86 by 96, twice the 48-pixel button height, so it holds two 48-pixel
		// images one above the other and the argument 48 is the step between them.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceTrollGUIButtonMessage(0, x, y, z));
			// Runs only after the packet is queued, so the local handler and the server each
			// process index 0 with the same x, y, z; the other buttons repeat this pattern with
			// indices 1, 2 and 3.
			RaceTrollGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Keys are "button:" plus the field name, so anything reading guistate must use these
		// exact strings.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceTrollGUIButtonMessage(1, x, y, z));
			RaceTrollGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceTrollGUIButtonMessage(2, x, y, z));
			RaceTrollGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// Unlike the other three, this click sends and handles index 3 only while
		// AllowSelect15Procedure.execute(entity) is true, and does nothing otherwise.
		imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect15Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceTrollGUIButtonMessage(3, x, y, z));
				RaceTrollGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			// Skips the superclass m_6305_ under the same AllowSelect15Procedure check as the
			// click handler, so this method and the click both depend on that one condition for
			// this button.
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect15Procedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
