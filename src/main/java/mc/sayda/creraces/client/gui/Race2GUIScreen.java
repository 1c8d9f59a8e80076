/*
 * Builds a client screen for Race2GUIMenu with a 3×3 grid of nine race portraits, a column of
 * seven crystal icons with text labels, and two arrow buttons. Each grid cell has its own
 * no-argument Show…Procedure check. That check runs when the background is drawn, when the cell's
 * button is drawn, and again when it is pressed. Pressing a visible button sends a
 * Race2GUIButtonMessage to the server with a button id and the menu's x, y, z: 0 and 1 for the
 * arrows, 2 to 10 for the grid in row order. The same values are also passed to
 * Race2GUIButtonMessage.handleButtonAction on the client. Every button is also stored in the
 * static guistate map shared with Race2GUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.Race2GUIButtonMessage;
import mc.sayda.creraces.procedures.ShowBeastmenProcedure;
import mc.sayda.creraces.procedures.ShowElfProcedure;
import mc.sayda.creraces.procedures.ShowGiantProcedure;
import mc.sayda.creraces.procedures.ShowIxiesProcedure;
import mc.sayda.creraces.procedures.ShowKitsuneProcedure;
import mc.sayda.creraces.procedures.ShowNymphsProcedure;
import mc.sayda.creraces.procedures.ShowOrcProcedure;
import mc.sayda.creraces.procedures.ShowTrollProcedure;
import mc.sayda.creraces.procedures.ShowVeloxProcedure;
import mc.sayda.creraces.world.inventory.Race2GUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Race2GUIScreen extends AbstractContainerScreen<Race2GUIMenu> {
	/**
	 * This is the same map object as Race2GUIMenu.guistate, so entries put here under "button:..."
	 * keys are visible through the menu class too; because it is static, each run of m_7856_
	 * replaces the previous entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = Race2GUIMenu.guistate;
	private final Level world;
	/**
	 * Position taken from the menu once at construction; it never changes afterwards and is
	 * forwarded unchanged in every button message and local handleButtonAction call.
	 */
	private final int x, y, z;
	/**
	 * Player from the menu, passed as the first argument of handleButtonAction on every press.
	 */
	private final Player entity;
	/**
	 * The button fields are assigned only in m_7856_ and stay null until it runs.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon1;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon3;
	ImageButton imagebutton_selection_icon4;
	ImageButton imagebutton_selection_icon5;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon7;
	ImageButton imagebutton_selection_icon8;

	/**
	 * Copies world, position and player out of the menu so the button lambdas created later in
	 * m_7856_ can read them.
	 */
	public Race2GUIScreen(Race2GUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed 176×166 box, but m_7286_ draws well outside it: the border at (-24,-47) sized
		// 225×264 spans -24 to 201 horizontally and -47 to 217 vertically relative to f_97735_,
		// f_97736_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Calls m_7333_ before the superclass pass and m_7025_ after it, with the same pose stack and
	 * mouse coordinates, so the superclass output falls between the two.
	 */
	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(poseStack);
		super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
		this.m_7025_(poseStack, mouseX, mouseY);
	}

	/**
	 * Every image follows the same two steps: a texture path is handed to RenderSystem.m_157456_
	 * on slot 0, then m_93133_ is called with a position offset from f_97735_, f_97736_, a (0,0)
	 * source corner, and a size that equals the full texture size. Call order is the layer order:
	 * background, border, portraits, crystals.
	 */
	@Override
	protected void m_7286_(PoseStack ms, float par1, int gx, int gy) {
		// The m_157429_(1,1,1,1), m_69478_ and m_69453_ calls come before any image and m_69461_
		// is the last call, so new images belong between them.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ + -3, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ + -24, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		// Portrait grid: columns at x offsets 8, 67 and 124, rows at y offsets -20, 49 and 119,
		// each 43×43. A cell whose procedure returns false gets no portrait at all. Example: if
		// ShowElfProcedure is true, race12.png goes at (+8,+49), overlapping the 50×64 button at
		// (+5,+50) made in m_7856_.
		if (ShowNymphsProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race9.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + -20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowBeastmenProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race10.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ + -20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowGiantProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race11.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ + -20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowElfProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race12.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowVeloxProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race13.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowIxiesProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race14.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowTrollProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race15.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowOrcProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race16.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowKitsuneProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race17.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		// Crystal column at x offset -114, 16×16 each, stepping 27 pixels down from -11 to 124,
		// then a wider 36-pixel gap to 160 for crystal_all. These y values are the same as the
		// heading labels in m_7027_.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + -11, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + 16, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_yellow.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_blue.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_orange.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + 160, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_69461_();
	}

	/**
	 * Key code 256 is handled here: m_6915_ is called on f_96541_.f_91074_ and true is returned,
	 * so the superclass never receives that key. Every other code goes to super unchanged.
	 */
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

	/**
	 * Positions here are passed without adding f_97735_/f_97736_, unlike every position in m_7286_
	 * and m_7856_. Each crystal row has two lines of text: a heading at the crystal's y and an
	 * ability label 9 below it, e.g. label_passive at -11 with label_ability at -2, and
	 * label_primary at 16 with label_ability1 at 25. All text uses colour -1.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Page counter at (75, 205), between the left arrow spanning -23 to 63 and the right arrow
		// starting at 113.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_page_counter"), 75, 205, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_ability"), -96, -2, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_ability1"), -96, 25, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_ability2"), -96, 52, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_ability3"), -96, 79, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_ability4"), -96, 106, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_ability5"), -96, 133, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_passive"), -96, -11, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_primary"), -96, 16, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_secondary"), -96, 43, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_tertiary"), -96, 70, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_quaternary"), -96, 97, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_quinary"), -96, 124, -1);
		// label_all shares y 160 with crystal_all, and label_above sits 9 below it at 169, like
		// the ability labels under the other headings.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_all"), -96, 160, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_2_gui.label_above"), -96, 169, -1);
	}

	/**
	 * Passes false to f_91068_.m_90926_, undoing the true passed in m_7856_; keep the two calls in
	 * step.
	 */
	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	/**
	 * super.m_7856_ runs first. Every button position is then computed from the f_97735_ and
	 * f_97736_ values current at that moment, and all eleven buttons are rebuilt and re-registered
	 * each time this runs.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// ImageButton arguments: position, an 86×48 size, texture start (0,0), a 48-pixel vertical
		// step to the hovered image, and an 86×96 atlas holding the two 48-high states stacked.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// The press goes to the server and also runs handleButtonAction locally with the same
			// id, position and player, so both sides act on one click.
			CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(0, x, y, z));
			Race2GUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(1, x, y, z));
			Race2GUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Grid buttons are 50×64 with a 64-pixel hover step in a 50×128 atlas, at column offsets
		// 5, 63 and 120 and row offsets -19, 50 and 120. The procedure is checked in the press
		// handler as well as in the m_6305_ override. So a hidden cell neither shows its button
		// nor sends a message, even though it is still registered through m_142416_.
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 5, this.f_97736_ + -19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
			if (ShowNymphsProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(2, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			// Forwards to the superclass only while ShowNymphsProcedure.execute() is true;
			// otherwise nothing is passed on for this button in that call.
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowNymphsProcedure.execute())
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		// Second grid column, id 3, gated by ShowBeastmenProcedure; it sits over the race10.png
		// portrait cell at x 67.
		imagebutton_selection_icon1 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + -19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon1.png"), 50, 128, e -> {
			if (ShowBeastmenProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(3, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowBeastmenProcedure.execute())
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon1", imagebutton_selection_icon1);
		this.m_142416_(imagebutton_selection_icon1);
		imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + -19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
			if (ShowGiantProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(4, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowGiantProcedure.execute())
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		// Second row starts here with id 5 at y offset 50, over the race12.png portrait at y 49.
		imagebutton_selection_icon3 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon3.png"), 50, 128, e -> {
			if (ShowElfProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(5, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowElfProcedure.execute())
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon3", imagebutton_selection_icon3);
		this.m_142416_(imagebutton_selection_icon3);
		imagebutton_selection_icon4 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon4.png"), 50, 128, e -> {
			if (ShowVeloxProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(6, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowVeloxProcedure.execute())
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon4", imagebutton_selection_icon4);
		this.m_142416_(imagebutton_selection_icon4);
		imagebutton_selection_icon5 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon5.png"), 50, 128, e -> {
			if (ShowIxiesProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(7, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowIxiesProcedure.execute())
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon5", imagebutton_selection_icon5);
		this.m_142416_(imagebutton_selection_icon5);
		// Third row starts with id 8 at y offset 120, over race15.png at y 119.
		imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
			if (ShowTrollProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(8, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowTrollProcedure.execute())
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		imagebutton_selection_icon7 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon7.png"), 50, 128, e -> {
			if (ShowOrcProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(9, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowOrcProcedure.execute())
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon7", imagebutton_selection_icon7);
		this.m_142416_(imagebutton_selection_icon7);
		// Last cell, id 10, gated by ShowKitsuneProcedure like race17.png at (124, 119).
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
			if (ShowKitsuneProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(10, x, y, z));
				Race2GUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowKitsuneProcedure.execute())
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		// Keys follow the field names, so the nine grid entries are
		// "button:imagebutton_selection_icon" and the ..._icon1 through ..._icon8 keys.
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
