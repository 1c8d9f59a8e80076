/*
 * Draws a stone-tablet selector screen from the cr1 text and splash images, labels and six
 * buttons, and turns button clicks into numbered actions. The constructor copies the world, block
 * position and player from the CR1SelectorGUIMenu. m_7856_ builds the buttons. Five of them send a
 * CR1SelectorGUIButtonMessage with ids 0 to 4 to the server, then run
 * CR1SelectorGUIButtonMessage.handleButtonAction locally with the same values. Four of those five
 * are drawn and act only while ShowFarProcedure or ShowCloseProcedure returns true for the player,
 * and that check runs again on each draw and click. Every button is also stored in the static
 * guistate map that this screen shares with its menu class.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CR1SelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.world.inventory.CR1SelectorGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CR1SelectorGUIScreen extends AbstractContainerScreen<CR1SelectorGUIMenu> {
	/**
	 * This is the same map object as CR1SelectorGUIMenu.guistate, so every screen instance and the
	 * menu class see it. Each m_7856_ call overwrites its "button:" keys with the new buttons.
	 */
	private final static HashMap<String, Object> guistate = CR1SelectorGUIMenu.guistate;
	private final Level world;
	/**
	 * These values come from the container once and are sent unchanged in every button message.
	 */
	private final int x, y, z;
	/**
	 * The player that the show procedures test and that handleButtonAction receives.
	 */
	private final Player entity;

	Button button_empty;
	Button button_empty1;
	Button button_select;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;

	public CR1SelectorGUIScreen(CR1SelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Draws m_7333_ first, then super's drawing, then m_7025_ with the mouse position, so
	 * m_7025_'s output lands on top of everything else.
	 */
	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	/**
	 * Each image binds a texture on slot 0 and calls m_93133_ at an offset from f_97735_/f_97736_.
	 * The same width and height are passed twice, so each texture is drawn whole at its own size.
	 * Example: the tablet at (-119, -29), 151 by 200, reaches x 32 and y 171 from that origin.
	 */
	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// These setup calls come before the first bind, so they hold for every draw below;
		// m_69461_ runs only after the last one.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + -119, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/cr1_text.png"));
		// At (-115, -26) and 144 by 42, this image sits inside the tablet's span.
		this.m_93133_(ms, this.f_97735_ + -115, this.f_97736_ + -26, 0, 0, 144, 42, 144, 42);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/cr1_splash.png"));
		this.m_93133_(ms, this.f_97735_ + -2, this.f_97736_ + -20, 0, 0, 200, 200, 200, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_0.png"));
		this.m_93133_(ms, this.f_97735_ + -110, this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);
		// The check runs on each draw, so the decoration can appear or vanish without reopening
		// the screen. From y -51 with height 42 it ends at -9, covering the tablet's top 20 rows.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + -119, this.f_97736_ + -51, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	/**
	 * Key 256 calls m_6915_ on f_91074_ and returns true, so super never sees that key; any other
	 * key goes to super.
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
	 * Six labels share one color value. Five sit at x -110, spaced 9 apart from y 16 to 52. Unlike
	 * the images, these coordinates are not added to f_97735_/f_97736_.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.cr_1_selector_gui.label_this_is_custom_race_1s"),
				-110, 16, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.cr_1_selector_gui.label_template_follow_the"), -110, 25,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.cr_1_selector_gui.label_guide_provided_in_the"), -110, 34,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.cr_1_selector_gui.label_discord_server_to_set"), -110, 43,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.cr_1_selector_gui.label_one_up"), -110, 52, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.cr_1_selector_gui.label_info"), 6, 133, -16777216);
	}

	/**
	 * Undoes m_7856_'s m_90926_(true) by passing false to the same call after super.m_7379_.
	 */
	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	/**
	 * The bottom row sits at y offset 178: button_empty -119 to -89, button_empty1 24 to 59,
	 * button_select 60 to 115, button_empty3 116 to 151, and button_empty2 267 to 297. So the two
	 * ShowCloseProcedure buttons flank select, and the ShowFarProcedure buttons sit outermost.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Id 0. The handler repeats the ShowFarProcedure check, so clicking while the button is
		// hidden does nothing. When the check passes, the server message goes first, then the same
		// id and position run locally.
		button_empty = new Button(this.f_97735_ + -119, this.f_97736_ + 178, 30, 20, new TranslatableComponent("gui.creraces.cr_1_selector_gui.button_empty"), e -> {
			if (ShowFarProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR1SelectorGUIButtonMessage(0, x, y, z));
				CR1SelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			// Super is skipped whenever the procedure is false, so the button is not drawn on that
			// frame.
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		// Each button enters guistate before m_142416_ adds it to the screen.
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// Id 1, behind the same ShowCloseProcedure check as id 4.
		button_empty1 = new Button(this.f_97735_ + 24, this.f_97736_ + 178, 35, 20, new TranslatableComponent("gui.creraces.cr_1_selector_gui.button_empty1"), e -> {
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR1SelectorGUIButtonMessage(1, x, y, z));
				CR1SelectorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// Id 2 has no check, so it is always drawn and always sends.
		button_select = new Button(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20, new TranslatableComponent("gui.creraces.cr_1_selector_gui.button_select"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CR1SelectorGUIButtonMessage(2, x, y, z));
			CR1SelectorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// Id 3, behind ShowFarProcedure like id 0.
		button_empty2 = new Button(this.f_97735_ + 267, this.f_97736_ + 178, 30, 20, new TranslatableComponent("gui.creraces.cr_1_selector_gui.button_empty2"), e -> {
			if (ShowFarProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR1SelectorGUIButtonMessage(3, x, y, z));
				CR1SelectorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		button_empty3 = new Button(this.f_97735_ + 116, this.f_97736_ + 178, 35, 20, new TranslatableComponent("gui.creraces.cr_1_selector_gui.button_empty3"), e -> {
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR1SelectorGUIButtonMessage(4, x, y, z));
				CR1SelectorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		// button_empty4 has an empty handler and sends no message; it is drawn unconditionally at
		// (6, 142).
		button_empty4 = new Button(this.f_97735_ + 6, this.f_97736_ + 142, 18, 20, new TranslatableComponent("gui.creraces.cr_1_selector_gui.button_empty4"), e -> {
		});
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
	}
}
