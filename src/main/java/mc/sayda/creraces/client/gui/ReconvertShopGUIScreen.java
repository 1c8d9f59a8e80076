/*
 * Shows a conversion shop panel with three narrow buttons down its left edge, labels for the
 * conversion type and its stats, and the player's current coins and skill values. Those two values
 * come from CoinsValueProcedure and SkillValueProcedure, called for the player on every label
 * draw, so they stay current while the screen is open. Each button sends its action id (0 type, 1
 * back, 2 convert) and the menu's block position to the server, then runs the same action locally
 * through ReconvertShopGUIButtonMessage. Buttons are kept in the static guistate map shared with
 * ReconvertShopGUIMenu, and key repeat stays on from init until removal.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ReconvertShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.procedures.SkillValueProcedure;
import mc.sayda.creraces.world.inventory.ReconvertShopGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ReconvertShopGUIScreen extends AbstractContainerScreen<ReconvertShopGUIMenu> {
	/**
	 * The menu's static map object, shared by every screen instance; entries under the same key
	 * are overwritten each time init runs.
	 */
	private final static HashMap<String, Object> guistate = ReconvertShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_type;
	Button button_back;
	Button button_cvt;

	public ReconvertShopGUIScreen(ReconvertShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 matches the full-size background image drawn in m_7286_, so the texture
		// exactly covers the panel.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: dimmed background, then slots and widgets from the base class, then
		// tooltips on top.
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
		// Covers the whole panel from its corner at 176 by 166.
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		// The 128 by 128 overlay starts 39 px right and 26 px above the panel, so it rises out of
		// the top edge where the first labels are drawn.
		this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// GLFW Escape (256) closes the container through the player; returning true stops the base
		// class from also handling the key.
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
		// Coordinates here are relative to the panel corner, because the base class shifts the
		// pose by the left and top offsets before calling this; y -11 and -2 therefore fall above
		// the panel, over the overlay.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.reconvert_shop_gui.label_conversion_type"), 51, -11, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.reconvert_shop_gui.label_stats"), 51, 16, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.reconvert_shop_gui.label_convert_100_skill"), 51, 25, -3355444);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.reconvert_shop_gui.label_coins"), 51, -2, -3355444);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.reconvert_shop_gui.label_points_to_200_coins"), 51, 34, -3355444);
		// Both values are recomputed on every frame and drawn as plain strings on one row at y 62,
		// coins at x 44 and skill at x 105.
		this.f_96547_.m_92883_(ms, CoinsValueProcedure.execute(entity), 44, 62, -12829636);
		this.f_96547_.m_92883_(ms, SkillValueProcedure.execute(entity), 105, 62, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Reverses the key-repeat setting that init turned on.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// All three buttons sit at x 6 and are 27 px wide, at y 7, 29 and 52; convert (id 2) lies
		// between type (0) and back (1), so screen order differs from id order.
		this.button_type = new Button(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20, new TranslatableComponent("gui.creraces.reconvert_shop_gui.button_type"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ReconvertShopGUIButtonMessage(0, x, y, z));
			// The server gets the message first, then the same id and position are handled on this
			// client with the local player.
			ReconvertShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:button_type", this.button_type);
		this.m_142416_(this.button_type);
		this.button_back = new Button(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20, new TranslatableComponent("gui.creraces.reconvert_shop_gui.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ReconvertShopGUIButtonMessage(1, x, y, z));
			ReconvertShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_back", this.button_back);
		this.m_142416_(this.button_back);
		this.button_cvt = new Button(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20, new TranslatableComponent("gui.creraces.reconvert_shop_gui.button_cvt"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ReconvertShopGUIButtonMessage(2, x, y, z));
			ReconvertShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_cvt", this.button_cvt);
		this.m_142416_(this.button_cvt);
	}
}
