/*
 * Draws a menu-backed screen for the spring fairy race, and copies the menu's world, block
 * position and player when it is constructed. m_7286_ stacks textures around the panel. A wheel
 * group is drawn only while ShowCloseProcedure returns true, and a decoration only while
 * ShowChristmasProcedure does. m_7027_ writes translated labels in coloured row groups. m_7856_
 * builds two image buttons and stores them in the static guistate map it shares with the menu.
 * Each press sends a RaceSpringFairyGUIButtonMessage to the server and also runs its
 * handleButtonAction locally. The info button is drawn, and acts, only while
 * AllowSelectSpringFairyProcedure allows it.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceSpringFairyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectSpringFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceSpringFairyGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceSpringFairyGUIScreen extends AbstractContainerScreen<RaceSpringFairyGUIMenu> {
	/**
	 * This is the same map object as the menu's static guistate, so the buttons put here in
	 * m_7856_ can be reached through RaceSpringFairyGUIMenu too. Because the map is static,
	 * entries outlive this screen instance until they are overwritten.
	 */
	private final static HashMap<String, Object> guistate = RaceSpringFairyGUIMenu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu and passed unchanged in every button message and every
	 * local handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceSpringFairyGUIScreen(RaceSpringFairyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// These are copied once here, and the button lambdas read these fields, not the menu, when
		// a button is pressed.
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
		// m_7333_ runs before the super call and m_7025_ after it, so whatever m_7025_ draws lands
		// on top of everything super draws.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Each m_93133_ draw follows the m_157456_ call that names its texture file. Later draws
		// stack over earlier ones where they overlap, so the background goes first and the larger
		// border, then the splash and the title, go over it.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_spring_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/spring_fairy_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 21, this.f_97736_ - 12, 0, 0, 200, 200, 200, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/fairy_text.png"));
		this.m_93133_(ms, this.f_97735_ + 45, this.f_97736_ - 39, 0, 0, 84, 26, 84, 26);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		// Crystal icons sit at x offset -141, left of the panel. The y offsets -2, 43 and 88 equal
		// the starting rows of the first three label groups in m_7027_.
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 88, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 178, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure is called once for each of the eight wheel layers. The 150 by 150
		// ring layers sit at +183,-31, and the 100 by 100 pieces at +209,-3, inset by 26 and 28 so
		// they fall inside the ring.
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
		// The damage, utility, mobility and cc pieces share wheel_gui's position and size, so they
		// are laid over it in this order.
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem
					.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"));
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// ShowChristmasProcedure takes no player, so this decoration depends on nothing in this
		// screen's state. It sits above the title at y offset -65.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Returning true reports the key as handled, so super never receives it. Every other
			// key falls through to super.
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
		// At y 205 the page counter sits below the difficulty strip, which m_7286_ draws from +179
		// with a height of 12, so the strip ends at 191.
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_page_counter"), 75, 205,
				-1);
		// Rows within a group are 9 apart, for example -2, 7, 16 and 25. The groups start at -2,
		// 43, 88 and 142.
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row1_1"), -123, -2,
				-13369549);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row2_1"), -123, 7,
				-13369549);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row3_1"), -123, 16,
				-13369549);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row4_1"), -123, 25,
				-13369549);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row1_2"), -123, 43,
				-13369549);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row2_2"), -123, 52,
				-13369549);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row3_2"), -123, 61,
				-13369549);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row4_2"), -123, 70,
				-13369549);
		// The third and fourth groups switch to the second colour value used in this method.
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row1_3"), -123, 88,
				-52429);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row2_3"), -123, 97,
				-52429);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row3_3"), -123, 106,
				-52429);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row4_3"), -123, 115,
				-52429);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row5_3"), -123, 124,
				-52429);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row1_4"), -123, 142,
				-52429);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.race_spring_fairy_gui.label_row2_4"), -123, 151,
				-52429);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This switches back off the m_90926_ setting that m_7856_ turns on, so the setting is
		// paired with the screen's lifetime.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each call rebuilds both buttons and replaces their guistate entries, so the map holds
		// the newest pair.
		this.f_96541_.f_91068_.m_90926_(true);
		// The arguments are position, a 48 by 20 size, texture u and v of 0,0, and a y step of 20
		// into a 48 by 40 atlas. The atlas holds two 20-pixel rows, one per button state.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					// Button id 0 is sent to the server and also handled on this side with the
					// same arguments, so both paths see the same id and position.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceSpringFairyGUIButtonMessage(0, x, y, z));
					RaceSpringFairyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// The check is repeated here because the render override below only skips
					// drawing. A press can still reach this lambda, and this gate stops id 1 from
					// being sent while selection is not allowed.
					if (AllowSelectSpringFairyProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceSpringFairyGUIButtonMessage(1, x, y, z));
						RaceSpringFairyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
					}
				}) {
			// Skipping super leaves the button undrawn for any frame in which
			// AllowSelectSpringFairyProcedure returns false.
			@Override
			public void m_6305_(PoseStack ms, int mouseX, int mouseY, float ticks) {
				if (AllowSelectSpringFairyProcedure.execute(entity))
					super.m_6305_(ms, mouseX, mouseY, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
