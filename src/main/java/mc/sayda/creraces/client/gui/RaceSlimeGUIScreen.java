/*
 * Draws a screen for RaceSlimeGUIMenu and turns its four image buttons into numbered actions. The
 * constructor copies the world, position and player from the menu once. Each frame the screen
 * draws layered textures and translated text rows. The wheel layers show only while
 * ShowCloseProcedure returns true, and the holiday layer only while ShowChristmasProcedure does. A
 * button click sends a RaceSlimeGUIButtonMessage with its index (0 to 3) and the stored position
 * to the server, and also runs RaceSlimeGUIButtonMessage.handleButtonAction here with the same
 * values.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceSlimeGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect19Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceSlimeGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceSlimeGUIScreen extends AbstractContainerScreen<RaceSlimeGUIMenu> {
	/**
	 * This is the same map object as RaceSlimeGUIMenu.guistate, not a copy, so buttons put here
	 * can be looked up through the menu class. Because it is static, each new screen overwrites
	 * the previous screen's entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = RaceSlimeGUIMenu.guistate;
	private final Level world;
	/**
	 * The x, y and z values are never changed after construction, and every button packet carries
	 * them unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * All context comes from the container, so the menu must already have its world, position and
	 * entity set when the screen is built. The values 176 and 166 are fixed, but several textures
	 * drawn later extend past them, for example the 181 by 220 background that starts 3 to the
	 * left and 26 above f_97735_ and f_97736_.
	 */
	public RaceSlimeGUIScreen(RaceSlimeGUIMenu container, Inventory inventory, Component text) {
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
		// Every blit below has the form position, texture origin 0,0, drawn size, then full
		// texture size. Since the drawn size equals the texture size in each call, each image is
		// drawn whole and unscaled, and later calls paint over earlier ones.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/slime_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 10, this.f_97736_ - 20, 0, 0, 200, 200, 200, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/slime_text.png"));
		this.m_93133_(ms, this.f_97735_ + 52, this.f_97736_ - 38, 0, 0, 67, 24, 67, 24);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_1.png"));
		this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		// The three crystal icons sit at y offsets -2, 43 and 106, the same y values where the
		// first row of each label group starts in m_7027_.
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ - 141, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure is called again for each of the nine wheel layers on every frame. The
		// three 150-pixel layers share one anchor, and the six 100-pixel layers share another at
		// +209, -3 on top of them.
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
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_3_2.png"));
			this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// ShowChristmasProcedure takes no arguments, so whether this layer shows does not depend
		// on the player.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here. The player's m_6915_ is called and true is returned, so
		// the superclass never handles that key. All other keys fall through to the superclass.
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
		// The rows in each group step down by 9 pixels. The first group covers y -2 to 25, the
		// second covers 43 to 88, and the third covers 106 to 142. row6_2 is drawn last but
		// belongs to the second group at y 88. The first two groups share one colour value and the
		// third group uses another.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_page_counter"), 75, 205, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row1_1"), -123, -2, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row2_1"), -123, 7, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row3_1"), -123, 16, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row4_1"), -123, 25, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row1_2"), -123, 43, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row2_2"), -123, 52, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row3_2"), -123, 61, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row4_2"), -123, 70, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row5_2"), -123, 79, -13369549);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row1_3"), -123, 106, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row2_3"), -123, 115, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row3_3"), -123, 124, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row4_3"), -123, 133, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row5_3"), -123, 142, -52429);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_slime_gui.label_row6_2"), -123, 88, -13369549);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		// The superclass runs first so that f_97735_ and f_97736_ are up to date before the
		// buttons are placed relative to them.
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Button arguments: position, 86 by 48 size, texture start 0,0, then a y step of 48 inside
		// an 86 by 96 texture, so the image holds two 48-pixel states stacked one above the other.
		// The server packet and the local handler both receive index 0.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceSlimeGUIButtonMessage(0, x, y, z));
			RaceSlimeGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		// This button is the same as the left one but placed 136 pixels further right, and it
		// sends index 1.
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceSlimeGUIButtonMessage(1, x, y, z));
			RaceSlimeGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The 48 by 40 texture holds two 20-pixel states. Clicking sends index 2 with no
		// condition.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceSlimeGUIButtonMessage(2, x, y, z));
			RaceSlimeGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// This button is always added, but both its action and its drawing are gated on
		// AllowSelect19Procedure. While that returns false, the button is invisible and a click
		// sends nothing. The check is made again on each click and each frame, so the button can
		// appear or disappear while the screen stays open.
		imagebutton_info_button = new ImageButton(this.f_97735_ - 40, this.f_97736_ - 35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect19Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceSlimeGUIButtonMessage(3, x, y, z));
				RaceSlimeGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelect19Procedure.execute(entity))
					super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
