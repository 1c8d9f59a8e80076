/*
 * Draws the elf race page on the client. The page is built from a fixed stack of frame, splash and
 * title images, a column of crystal icons with three colour-grouped blocks of translated text
 * beside it, and a trait wheel of fourteen image layers shown only while ShowCloseProcedure
 * returns true for the player. The constructor copies world, position and player from
 * RaceElfGUIMenu, and m_7856_ builds four image buttons and records them in the menu's static
 * guistate map. Each click both sends a RaceElfGUIButtonMessage to the server and runs
 * handleButtonAction locally with the same fixed id from 0 to 3. m_7856_ passes true to m_90926_
 * and m_7379_ passes false, so the two calls must stay paired.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceElfGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect12Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceElfGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceElfGUIScreen extends AbstractContainerScreen<RaceElfGUIMenu> {
	/**
	 * Holds the same map object as RaceElfGUIMenu.guistate and is static, so every screen of this
	 * type writes into it; each init overwrites the previous entries under the same "button:"
	 * keys.
	 */
	private final static HashMap<String, Object> guistate = RaceElfGUIMenu.guistate;
	private final Level world;
	/**
	 * Read only to be forwarded unchanged in every button message and in every local
	 * handleButtonAction call.
	 */
	private final int x, y, z;
	/**
	 * Passed to ShowCloseProcedure on each drawn frame, to AllowSelect12Procedure, and to the
	 * local button handler.
	 */
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * The fields are filled here, before m_7856_ runs, because the click lambdas built there
	 * capture x, y, z and entity. The panel size is set to 176 by 166, but most images reach
	 * outside it through negative and large offsets; for example, the border at (-24,-47) spans
	 * 225 by 264.
	 */
	public RaceElfGUIScreen(RaceElfGUIMenu container, Inventory inventory, Component text) {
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
		// These calls come before any texture is bound, so every image below is drawn with the
		// same settings until m_69461_ runs after the last draw.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();



		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_-3, this.f_97736_-26, 0, 0, 181, 220, 181, 220);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_-24, this.f_97736_-47, 0, 0, 225, 264, 225, 264);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/elf_splash.png"));
		this.m_93133_(ms, this.f_97735_+2, this.f_97736_-20, 0, 0, 170, 217, 170, 217);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_-6, this.f_97736_-54, 0, 0, 188, 60, 188, 60);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/elf_text.png"));
		this.m_93133_(ms, this.f_97735_+65, this.f_97736_-33, 0, 0, 36, 19, 36, 19);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_+41, this.f_97736_+179, 0, 0, 93, 12, 93, 12);

		// The three crystal icons at x offset -141 sit beside the text blocks drawn in m_7027_.
		// Their y offsets -2, 43 and 97 equal the first row of each block, and the cyan icon at 97
		// pairs with the third block, which also uses a different text colour.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_-141, this.f_97736_-2, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_-141, this.f_97736_+97, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_-141, this.f_97736_+43, 0, 0, 16, 16, 16, 16);

		// Each wheel layer calls ShowCloseProcedure again, so all fourteen layers appear or vanish
		// together on each frame. The first three layers fill 150 by 150 at (183,-31); the other
		// eleven are 100 by 100 at (209,-3), which is inset 26 pixels across and 28 down from the
		// larger square.
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_bg.png"));
			this.m_93133_(ms, this.f_97735_+183, this.f_97736_-31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_border.png"));
			this.m_93133_(ms, this.f_97735_+183, this.f_97736_-31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"));
			this.m_93133_(ms, this.f_97735_+183, this.f_97736_-31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui.png"));
			this.m_93133_(ms, this.f_97735_+209, this.f_97736_-3, 0, 0, 100, 100, 100, 100);
		}
		
		// In each category (damage, utility, mobility, cc, toughness), the _2_2 or _3_2 image is
		// drawn before the _1 image, so the _1 layer ends up on top wherever the two overlap.
		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2_2.png"));
			this.m_93133_(ms, this.f_97735_+209, this.f_97736_-3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"));
			this.m_93133_(ms, this.f_97735_+209, this.f_97736_-3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_3_2.png"));
			this.m_93133_(ms, this.f_97735_+209, this.f_97736_-3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_1.png"));
			this.m_93133_(ms, this.f_97735_+209, this.f_97736_-3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2_2.png"));
			this.m_93133_(ms, this.f_97735_+209, this.f_97736_-3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"));
			this.m_93133_(ms, this.f_97735_+209, this.f_97736_-3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2_2.png"));
			this.m_93133_(ms, this.f_97735_+209, this.f_97736_-3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"));
			this.m_93133_(ms, this.f_97735_+209, this.f_97736_-3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_3_2.png"));
			this.m_93133_(ms, this.f_97735_+209, this.f_97736_-3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"));
			this.m_93133_(ms, this.f_97735_+209, this.f_97736_-3, 0, 0, 100, 100, 100, 100);
		}

		// Unlike the wheel checks, this takes no player. The decoration is drawn last so it covers
		// the title: it starts at y offset -65, which is 11 pixels above the title's -54.
		if (ShowChristmasProcedure.execute( )) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_+10, this.f_97736_-65, 0, 0, 151, 42, 151, 42);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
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
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_page_counter"), 75, 205, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row1_1"), -123f, -2f, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row2_1"), -123f, 7f, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row3_1"), -123f, 16f, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row4_1"), -123f, 25f, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row1_2"), -123f, 43f, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row2_2"), -123f, 52f, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row3_2"), -123f, 61f, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row4_2"), -123f, 70f, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row5_2"), -123f, 79f, -13369549);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row1_3"), -123f, 97f, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row2_3"), -123f, 106f, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row3_3"), -123f, 115f, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row4_3"), -123f, 124f, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row5_3"), -123f, 133f, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row6_3"), -123f, 142f, -52429);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elf_gui.label_row7_3"), -123f, 151f, -52429);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Each ImageButton takes a texture with two 48-pixel-tall states stacked vertically, so an
		// 86 by 48 button reads an 86 by 96 atlas and uses 48 as the offset to the second state.
		// The click sends id 0 to the server and runs handleButtonAction locally with the same
		// arguments, so the ids here must match what the message handler expects.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_-23, this.f_97736_+184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceElfGUIButtonMessage(0, x, y, z));
			RaceElfGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_+113, this.f_97736_+184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceElfGUIButtonMessage(1, x, y, z));
			RaceElfGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The traits button at (165,-35) sends id 2, with a 48 by 20 face taken from a 48 by 40
		// atlas.
		imagebutton_traits_button = new ImageButton(this.f_97735_+165, this.f_97736_-35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceElfGUIButtonMessage(2, x, y, z));
			RaceElfGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// AllowSelect12Procedure gates the info button twice: the click does nothing while it
		// returns false, and the subclass below skips drawing. The button therefore stays
		// registered but is invisible and inert until the procedure returns true.
		imagebutton_info_button = new ImageButton(this.f_97735_-40, this.f_97736_-35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect12Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceElfGUIButtonMessage(3, x, y, z));
				RaceElfGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelect12Procedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}

}
