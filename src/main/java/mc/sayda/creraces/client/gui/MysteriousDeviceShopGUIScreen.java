/*
 * Draws a 176 by 166 shop panel with an item image, cost and stat labels and the player's coin
 * value, and adds three buttons numbered 0 to 2. The constructor copies the world, block position
 * and player from the menu, and each draw lays down the dimmed backdrop, then the panel, then
 * hover text. Each button sends its number and the position to the server in a
 * MysteriousDeviceShopGUIButtonMessage, and also runs handleButtonAction on this side with the
 * same values.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MysteriousDeviceShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.MysteriousDeviceShopGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MysteriousDeviceShopGUIScreen extends AbstractContainerScreen<MysteriousDeviceShopGUIMenu> {
	/**
	 * This is the same map object as the menu's static field, so buttons put here under "button:"
	 * plus their field name can be read through MysteriousDeviceShopGUIMenu.guistate; each init
	 * overwrites the entries.
	 */
	private final static HashMap<String, Object> guistate = MysteriousDeviceShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public MysteriousDeviceShopGUIScreen(MysteriousDeviceShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size matches the 176 by 166 background drawn in m_7286_, and all button and
		// label offsets are measured from this box's corner.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The order matters: the backdrop goes underneath, and the hover text from m_7025_ is
		// drawn last so it covers the slots and widgets.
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

		// The item image is drawn after the panel so it lies on top. At offset 39,-26 and 128
		// pixels square it spans x 39 to 167 and y -26 to 102, rising above the panel's top edge.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);

		// Blending is on only for these two images.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 closes the container through the player and returns true, so the superclass
		// never sees it; every other key goes to the superclass.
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
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mysterious_device_shop_gui.label_cost_860"), (float) (44), (float) (62), -12829636);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mysterious_device_shop_gui.label_name"), (float) (51), (float) (-11), -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mysterious_device_shop_gui.label_stats"), (float) (51), (float) (16), -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mysterious_device_shop_gui.label_mysterious_device"), (float) (51), (float) (-2), -3355444);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mysterious_device_shop_gui.label_30_ad"), (float) (51), (float) (25), -3110134);
		// The coin value is recomputed from the player on every frame and drawn at x 105, on the
		// same row (y 62) as the cost label.
		this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(entity), (float) (105), (float) (62), -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This undoes the m_90926_(true) call in m_7856_, so the flag stays set only while this
		// screen is open.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The buttons are 27 by 20 and stacked at y 7, 29 and 52 (next, buy, prev), each offset
		// from f_97735_ and f_97736_ as they stand after super.m_7856_.
		button_next = new Button(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20, new TranslatableComponent("gui.creraces.mysterious_device_shop_gui.button_next"), e -> {
			if (true) {
				// The message goes to the server, and the same number 0 and position are then
				// handled locally, so both sides run the action.
				CreracesMod.PACKET_HANDLER.sendToServer(new MysteriousDeviceShopGUIButtonMessage(0, x, y, z));
				MysteriousDeviceShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		});
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = new Button(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20, new TranslatableComponent("gui.creraces.mysterious_device_shop_gui.button_prev"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MysteriousDeviceShopGUIButtonMessage(1, x, y, z));
				MysteriousDeviceShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		});
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = new Button(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20, new TranslatableComponent("gui.creraces.mysterious_device_shop_gui.button_buy"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MysteriousDeviceShopGUIButtonMessage(2, x, y, z));
				MysteriousDeviceShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		});
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
