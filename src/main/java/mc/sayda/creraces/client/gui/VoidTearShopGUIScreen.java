/*
 * Runs a one-item shop page for VoidTearShopGUIMenu: a 176 by 166 panel, plus a 128-pixel square
 * overlay that starts 26 pixels above the panel. The page shows fixed translated labels, the
 * player's coin text from CoinsValueProcedure, and three buttons. Each button sends a
 * VoidTearShopGUIButtonMessage to the server with its id (0 next, 1 prev, 2 buy) and the menu's
 * position. It also runs handleButtonAction locally with the same arguments, so one click acts on
 * both sides. The buttons are built in m_7856_ from the current panel offsets and stored in the
 * shared guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.VoidTearShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.VoidTearShopGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class VoidTearShopGUIScreen extends AbstractContainerScreen<VoidTearShopGUIMenu> {
	private final static HashMap<String, Object> guistate = VoidTearShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public VoidTearShopGUIScreen(VoidTearShopGUIMenu container, Inventory inventory, Component text) {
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
		// The panel texture is drawn first so the overlay below is layered on top of it.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_shop_gui.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		// The negative y offset puts this overlay partly above the panel; with the panel top at
		// 40, the overlay spans y 14 to 142.
		this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 closes the player's container and is reported as handled, and any other key is
		// passed to the superclass.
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
		// Label positions are relative to the panel corner; y values of -11 and -2 put the name
		// lines above the panel, over the overlay that starts at -26.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.void_tear_shop_gui.label_cost_1400"), 44, 62, -12829636);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.void_tear_shop_gui.label_name"), 51, -11, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.void_tear_shop_gui.label_stats"), 51, 25, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.void_tear_shop_gui.label_tear_of_the_void"), 51, -2, -3355444);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.void_tear_shop_gui.label_5_75_ap"), 51, 34,  -11579212);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.void_tear_shop_gui.label_100_kills"), 51, 7, -3355444);
		// Coin text is recomputed from the player on each label pass and drawn at 105,62, on the
		// same row as the cost label at 44,62.
		this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(entity), 105, 62, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Clears the keyboard-handler flag that m_7856_ sets to true.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	/**
	 * Button fields are null until m_7856_ builds them.
	 */
	Button button_next;
	Button button_prev;
	Button button_buy;

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// All three buttons are 27 by 20 at x 6 of the panel, with id 0 at y 7, id 2 at y 29 and
		// id 1 at y 52. The click handler sends the message to the server and then runs the same
		// action here with the same id and position.
		button_next = new Button(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20, new TranslatableComponent("gui.creraces.void_tear_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new VoidTearShopGUIButtonMessage(0, x, y, z));
			VoidTearShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Stored under a fixed key in the static shared map, so a later put under this key
		// replaces this button there.
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = new Button(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20, new TranslatableComponent("gui.creraces.void_tear_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new VoidTearShopGUIButtonMessage(1, x, y, z));
			VoidTearShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = new Button(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20, new TranslatableComponent("gui.creraces.void_tear_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new VoidTearShopGUIButtonMessage(2, x, y, z));
			VoidTearShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
