/*
 * Client screen for a shop page. It draws a 176×166 background with a 128×128 image layered over
 * it, prints fixed translated labels plus the player's coin value from CoinsValueProcedure, and
 * builds three buttons. Each click sends a DevilTearShopGUIButtonMessage with the button's number
 * and the menu's x, y, z to the server, and runs handleButtonAction locally with the same
 * arguments. The buttons are also stored in the guistate map shared with DevilTearShopGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DevilTearShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.DevilTearShopGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DevilTearShopGUIScreen extends AbstractContainerScreen<DevilTearShopGUIMenu> {
	private static final HashMap<String, Object> guistate = DevilTearShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public DevilTearShopGUIScreen(DevilTearShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Unlike DebugMenuScreen, m_7286_ here hard-codes 176 and 166, so changing these fields
		// does not change the drawn background.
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
		// Drawn first so the 128×128 image drawn next lands on top of it. That second image is
		// offset by (39, -26), so it reaches 26 pixels above the panel's top edge.
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the escape key
		if (key == 256) {
			// Returning true keeps key 256 from super.m_7933_; other keys fall through.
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
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.devil_tear_shop_gui.label_cost_1400"), 44, 62, -12829636);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.devil_tear_shop_gui.label_name"), 51, -11, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.devil_tear_shop_gui.label_stats"), 51, 25, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.devil_tear_shop_gui.label_tear_of_the_devil"), 51, -2, -3355444);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.devil_tear_shop_gui.label_5_75_ad"), 51, 34, -3110134);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.devil_tear_shop_gui.label_100_kills"), 51, 7, -3355444);
		// Printed at x = 105 on row 62, after the label_cost_1400 text that starts at x = 44 on
		// the same row. It is recomputed every frame.
		this.f_96547_.m_92883_(ms, CoinsValueProcedure.execute(entity), 105, 62, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) call made in m_7856_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The three buttons share column x = 6 and stack as next (y 7), buy (29) and prev (52).
		// Their action numbers 0, 1 and 2 follow creation order, not vertical order, so buy is 2
		// even though it sits in the middle.
		button_next = new Button(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20, new TranslatableComponent("gui.creraces.devil_tear_shop_gui.button_next"), e -> {
			// There is no gating here: every click sends action 0 to the server and also runs it
			// locally on the client's player.
			CreracesMod.PACKET_HANDLER.sendToServer(new DevilTearShopGUIButtonMessage(0, x, y, z));
			DevilTearShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = new Button(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20, new TranslatableComponent("gui.creraces.devil_tear_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DevilTearShopGUIButtonMessage(1, x, y, z));
			DevilTearShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = new Button(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20, new TranslatableComponent("gui.creraces.devil_tear_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DevilTearShopGUIButtonMessage(2, x, y, z));
			DevilTearShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		// Stored in DevilTearShopGUIMenu's static map; a later m_7856_ call replaces the entry
		// under the same key.
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
