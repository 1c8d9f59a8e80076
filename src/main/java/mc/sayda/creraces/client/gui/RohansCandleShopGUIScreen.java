/*
 * Shows a shop panel for a single candle item: its name, two stat lines, a cost label and the
 * player's current coin value, with next, previous and buy buttons down the left edge. The coin
 * text comes from CoinsValueProcedure on every label draw, so a purchase is reflected while the
 * screen stays open. Each button sends its action id (0 next, 1 prev, 2 buy) and the menu's block
 * position to the server and then runs the same action locally through
 * RohansCandleShopGUIButtonMessage. Buttons are stored in the static guistate map shared with
 * RohansCandleShopGUIMenu, and key repeat is on between init and removal.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RohansCandleShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.RohansCandleShopGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RohansCandleShopGUIScreen extends AbstractContainerScreen<RohansCandleShopGUIMenu> {
	/**
	 * Shared with the menu class and every instance of this screen; each init replaces the three
	 * button entries.
	 */
	private final static HashMap<String, Object> guistate = RohansCandleShopGUIMenu.guistate;
	private final Level world;
	/**
	 * Position copied from the menu and forwarded with every button action.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public RohansCandleShopGUIScreen(RohansCandleShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 176 by 166 size equals the background texture drawn below, and the base class
		// centres the panel from it.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Background dimming first, base-class slots and widgets next, tooltips last so they are
		// never covered.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_shop_gui.png"));
		// Full-panel background drawn at the panel corner.
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		// The 128 by 128 overlay is offset 39 px right and 26 px up, so it extends above the panel
		// to hold the name lines.
		this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape (GLFW 256) closes the container via the player and is consumed here instead of
		// reaching the base class.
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
		// Coordinates are relative to the panel corner; the cost label shares row y 62 with the
		// coin value drawn at x 105, so the price and the player's coins appear side by side.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.rohans_candle_shop_gui.label_cost_600"), 44, 62, -12829636);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.rohans_candle_shop_gui.label_name"), 51, -11, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.rohans_candle_shop_gui.label_stats"), 51, 16, -1);
		// Name lines at y -11 and -2 lie above the panel top, over the overlay image, while the
		// stat lines at y 16, 25 and 34 are spaced 9 px apart.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.rohans_candle_shop_gui.label_rohans_candle"), 51, -2, -3355444);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.rohans_candle_shop_gui.label_15_ap"), 51, 25, -11579212);
		// Recomputed each frame from the player, so the shown balance follows any change without
		// reopening the screen.
		this.f_96547_.m_92883_(ms, CoinsValueProcedure.execute(entity), 105, 62, -12829636);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.rohans_candle_shop_gui.label_5_ah"), 51, 34, -8390151);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Turns key repeat back off, matching the call in init.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Buttons share x 6 and a 27 px width at y 7, 29 and 52; buy (id 2) is placed in the
		// middle, between next (0) and prev (1).
		this.button_next = new Button(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20, new TranslatableComponent("gui.creraces.rohans_candle_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RohansCandleShopGUIButtonMessage(0, x, y, z));
			// After the server message, the same action runs on this client with the local player
			// and identical id and position.
			RohansCandleShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:button_next", this.button_next);
		this.m_142416_(this.button_next);
		this.button_prev = new Button(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20, new TranslatableComponent("gui.creraces.rohans_candle_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RohansCandleShopGUIButtonMessage(1, x, y, z));
			RohansCandleShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_prev", this.button_prev);
		this.m_142416_(this.button_prev);
		this.button_buy = new Button(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20, new TranslatableComponent("gui.creraces.rohans_candle_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RohansCandleShopGUIButtonMessage(2, x, y, z));
			RohansCandleShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_buy", this.button_buy);
		this.m_142416_(this.button_buy);
	}
}
