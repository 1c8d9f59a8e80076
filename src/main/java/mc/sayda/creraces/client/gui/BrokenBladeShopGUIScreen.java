/*
 * Drives a shop screen: it draws a 176x166 backdrop and a 128x128 overlay, labels for name, stats
 * and cost, the player's current coins, and three buttons. A click sends a
 * BrokenBladeShopGUIButtonMessage to the server with the button's index and the menu's x, y, z,
 * and runs handleButtonAction locally with the same arguments. The buttons also go into the static
 * BrokenBladeShopGUIMenu.guistate map. The m_90926_ flag is set to true when the buttons are built
 * and set to false in m_7379_.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.BrokenBladeShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.BrokenBladeShopGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BrokenBladeShopGUIScreen extends AbstractContainerScreen<BrokenBladeShopGUIMenu> {
	private final static HashMap<String, Object> guistate = BrokenBladeShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public BrokenBladeShopGUIScreen(BrokenBladeShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Matches the 176x166 backdrop blitted in m_7286_, so the image fills the panel exactly.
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
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_shop_gui.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		// The 128x128 image is offset by (39, -26) from the panel corner, so it covers panel rows
		// -26 to 102 and holds the name labels drawn at -11 and -2.
		this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Only key code 256 is intercepted; the player's m_6915_ runs and true is returned, so
		// super is skipped for that key.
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
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.broken_blade_shop_gui.label_cost_700"), 44, 62, -12829636);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.broken_blade_shop_gui.label_name"), 51, -11, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.broken_blade_shop_gui.label_stats"), 51, 16, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.broken_blade_shop_gui.label_the_broken_blade"), 51, -2, -3355444);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.broken_blade_shop_gui.label_25_ad"), 51, 25, -3110134);
		// Evaluated on every call, so the number tracks the player's coins; placing it at x 105 on
		// row 62 keeps it beside the cost label at x 44.
		this.f_96547_.m_92883_(poseStack, (CoinsValueProcedure.execute(entity)), 105, 62, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Called after super; it turns off the m_90926_ setting that m_7856_ enables.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Built from the panel offset current when this runs; the three 27x20 buttons stack at
		// y+7, y+29 and y+52, all at x+6.
		button_next = new Button(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20, new TranslatableComponent("gui.creraces.broken_blade_shop_gui.button_next"), e -> {
			// The server gets index 0 first, then the same action runs locally with identical
			// arguments.
			CreracesMod.PACKET_HANDLER.sendToServer(new BrokenBladeShopGUIButtonMessage(0, x, y, z));
			BrokenBladeShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = new Button(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20, new TranslatableComponent("gui.creraces.broken_blade_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new BrokenBladeShopGUIButtonMessage(1, x, y, z));
			BrokenBladeShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		// Buy has index 2 and sits between next and prev, 22 px below next's y+7.
		button_buy = new Button(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20, new TranslatableComponent("gui.creraces.broken_blade_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new BrokenBladeShopGUIButtonMessage(2, x, y, z));
			BrokenBladeShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		// Replaces any entry under this key in the shared static map.
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
