/*
 * Container screen for the item shop menu. It copies the block position and player from
 * ItemShopGUIMenu, draws two textures, a fixed set of translated labels and the player's coin
 * value, and adds three buttons. Each button click sends an ItemShopGUIButtonMessage with id 0, 1
 * or 2 and the stored x, y, z through CreracesMod.PACKET_HANDLER. The click also calls the same
 * handler directly on this side. The buttons are registered in guistate, a static map shared with
 * the menu class.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ItemShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.ItemShopGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ItemShopGUIScreen extends AbstractContainerScreen<ItemShopGUIMenu> {
	/**
	 * One map for every instance: it is the menu's static guistate, so entries written by any open
	 * screen replace earlier ones under the same key.
	 */
	private final static HashMap<String, Object> guistate = ItemShopGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu once at construction; every button packet carries these three values
	 * unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_cvt;

	public ItemShopGUIScreen(ItemShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values are each passed twice to m_93133_ in m_7286_, so changing them alters
		// both related arguments of the background draw together.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/item_shop_gui.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ runs before super and m_7025_ after it; reordering these calls changes what is
		// painted over what.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Slot 0 is rebound before each m_93133_ call and each draw uses the image bound last, so
		// the path image must be bound only after the shop background is drawn.
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		RenderSystem.m_157456_(0,  new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		// The 128 by 128 image is placed 39 right of and 26 above the background's corner, so it
		// reaches past the top edge; the negative-y labels in m_7027_ use that upper band.
		this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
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
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.item_shop_gui.label_items_14"), 44, 62, -12829636);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.item_shop_gui.label_welcome"), 51, -11, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.item_shop_gui.label_to_the_item_shop"), 51, -2, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.item_shop_gui.label_feel_free_to_look"), 51, 16, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.item_shop_gui.label_at_all_the_items"), 51, 25, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.item_shop_gui.label_using_the_buttons"), 51, 34, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.item_shop_gui.label_on_your_left"), 51, 43, -1);
		// Evaluated each time m_7027_ runs, so the shown value follows the player's current data
		// while the screen stays open; it shares row 62 and color with the items label at x 44.
		this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(entity), 105, 62, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Reverses the true passed in m_7856_; here the client is reached through
		// Minecraft.m_91087_(), while m_7856_ uses f_96541_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Buttons are rebuilt whenever m_7856_ runs, at positions taken from the current f_97735_
		// and f_97736_, and their guistate entries are overwritten with the new objects. Ids
		// follow creation order (next 0, prev 1, cvt 2), not screen position: cvt sits at y+29,
		// between next at y+7 and prev at y+52.
		button_next = new Button(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20, new TranslatableComponent("gui.creraces.item_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ItemShopGUIButtonMessage(0, x, y, z));
			// The same id and position go to the server in the packet and to the local
			// handleButtonAction call, so one click is handled on both paths with identical
			// arguments.
			ItemShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = new Button(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20, new TranslatableComponent("gui.creraces.item_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ItemShopGUIButtonMessage(1, x, y, z));
			ItemShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_cvt = new Button(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20, new TranslatableComponent("gui.creraces.item_shop_gui.button_cvt"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ItemShopGUIButtonMessage(2, x, y, z));
			ItemShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_cvt", button_cvt);
		this.m_142416_(button_cvt);
	}
}
