/*
 * Client screen for buying a cursed tome. It follows the same pattern as the other shop screens:
 * the position and player come from a CursedTomeShopGUIMenu, two textures are painted, and static
 * translated labels are drawn with the player's coin count. Its three buttons send a
 * CursedTomeShopGUIButtonMessage with ids 0 to 2 and the block position to the server, and call
 * the same handler on the client. The buttons are also registered in the static map owned by the
 * menu class.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CursedTomeShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.CursedTomeShopGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CursedTomeShopGUIScreen extends AbstractContainerScreen<CursedTomeShopGUIMenu> {
	/**
	 * This is the menu class's static map, so entries written here are visible to that class and
	 * to any other instance of this screen.
	 */
	private final static HashMap<String, Object> guistate = CursedTomeShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public CursedTomeShopGUIScreen(CursedTomeShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		// These values are copied once, and the button callbacks capture them for every message
		// they send.
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Each call paints over the previous one, so keep m_7333_ first and m_7025_ last to leave
		// it on top.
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
		m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		// Slot 0 now holds the second texture, placed at x 39 and y -26, so part of it rises above
		// the 166-high panel.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		m_93133_(ms, this.f_97735_ + 39, this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is Escape in GLFW key codes. After m_6915_ the key is reported as handled and is not
		// passed on to super.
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
		// The cost text at x 44 and the coin value drawn at x 105 share row 62.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.cursed_tome_shop_gui.label_cost_900"), 44, 62, -12829636);
		// The labels at y -11 and -2 sit above the panel, over the second texture's overhang.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.cursed_tome_shop_gui.label_name"), 51, -11, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.cursed_tome_shop_gui.label_stats"), 51, 16, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.cursed_tome_shop_gui.label_cursed_tome"), 51, -2, -3355444);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.cursed_tome_shop_gui.label_35_ap"), 51, 25, -11579212);
		// This is recomputed from the player every time labels render, so no stale total is kept.
		this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(entity), 105, 62, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This reverses the true set in m_7856_, so the setting is tied to this screen being open.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The ids are next 0, prev 1 and buy 2, drawn at y 7, 52 and 29, so buy sits in the middle
		// of the stack.
		button_next = new Button(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20,
				new TranslatableComponent("gui.creraces.cursed_tome_shop_gui.button_next"), e -> {
					// Sending to the server and calling handleButtonAction locally with the same
					// arguments makes one click run the action on both sides.
					CreracesMod.PACKET_HANDLER.sendToServer(new CursedTomeShopGUIButtonMessage(0, x, y, z));
					CursedTomeShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);

		button_prev = new Button(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20,
				new TranslatableComponent("gui.creraces.cursed_tome_shop_gui.button_prev"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new CursedTomeShopGUIButtonMessage(1, x, y, z));
					CursedTomeShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);

		button_buy = new Button(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20,
				new TranslatableComponent("gui.creraces.cursed_tome_shop_gui.button_buy"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new CursedTomeShopGUIButtonMessage(2, x, y, z));
					CursedTomeShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
