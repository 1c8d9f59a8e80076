/*
 * Client screen for buying a crystal rose. It takes the block position and player from its
 * CrystalRoseShopGUIMenu, paints the same two textures as the other shop screens, and draws fixed
 * translated labels plus the player's live coin total. Its three buttons send a
 * CrystalRoseShopGUIButtonMessage with ids 0 to 2 and the stored position to the server, then run
 * the same handler on the client. The buttons are also stored under "button:" keys in the static
 * map shared with the menu class.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CrystalRoseShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.CrystalRoseShopGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CrystalRoseShopGUIScreen extends AbstractContainerScreen<CrystalRoseShopGUIMenu> {
	/**
	 * This static map is shared with CrystalRoseShopGUIMenu and with every instance of this
	 * screen, so it holds the buttons of the most recent m_7856_ run.
	 */
	private final static HashMap<String, Object> guistate = CrystalRoseShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public CrystalRoseShopGUIScreen(CrystalRoseShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		// The coordinates are fixed at construction; each later button message reuses them rather
		// than reading the menu again.
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The drawing order sets the layering: m_7333_ goes first, below everything, and m_7025_
		// goes last, over the super draw.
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

		// The second bind to slot 0 replaces the first texture. The image then spans x 39 to 167
		// and y -26 to 102 relative to the panel origin.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		m_93133_(ms, this.f_97735_ + 39, this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// GLFW reports Escape as 256. Returning true after m_6915_ stops the superclass from
		// handling the key again.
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
		// The cost label at x 44 and the coin readout at x 105 share row 62, so they read as a
		// pair.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.crystal_rose_shop_gui.label_cost_600"), 44, 62, -12829636);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.crystal_rose_shop_gui.label_name"), 51, -11, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.crystal_rose_shop_gui.label_stats"), 51, 16, -1);
		// The rows at y -11 and -2 fall above the panel but within the overhanging second texture.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.crystal_rose_shop_gui.label_crystal_rose"), 51, -2, -3355444);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.crystal_rose_shop_gui.label_15_ap"), 51, 25, -11579212);
		// CoinsValueProcedure runs on every label pass, so the shown total changes as soon as the
		// player's coins do.
		this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(entity), 105, 62, -12829636);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.crystal_rose_shop_gui.label_35_ah"), 51, 34, -8390151);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This resets to false what m_7856_ set to true when the screen was opened.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// This is switched on for this screen's lifetime and switched back off in m_7379_.
		this.f_96541_.f_91068_.m_90926_(true);
		// Buttons are stacked at y 7 (next, id 0), 29 (buy, id 2) and 52 (prev, id 1). The ids,
		// not the positions, are what the message handler receives.
		button_next = new Button(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20,
				new TranslatableComponent("gui.creraces.crystal_rose_shop_gui.button_next"), e -> {
					// The server gets the packet while the client calls the handler directly with
					// the same id and position, so both sides act on the click.
					CreracesMod.PACKET_HANDLER.sendToServer(new CrystalRoseShopGUIButtonMessage(0, x, y, z));
					CrystalRoseShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);

		button_prev = new Button(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20,
				new TranslatableComponent("gui.creraces.crystal_rose_shop_gui.button_prev"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new CrystalRoseShopGUIButtonMessage(1, x, y, z));
					CrystalRoseShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);

		button_buy = new Button(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20,
				new TranslatableComponent("gui.creraces.crystal_rose_shop_gui.button_buy"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new CrystalRoseShopGUIButtonMessage(2, x, y, z));
					CrystalRoseShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
