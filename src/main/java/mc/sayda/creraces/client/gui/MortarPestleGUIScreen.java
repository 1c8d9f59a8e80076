/*
 * Draws a fixed 176x166 grinding panel with one grind button. Each frame, the base texture is
 * drawn first, then up to two overlays chosen by GrindingReturnTrueProcedure and
 * GrindingReturnFalseProcedure, both called with the world and the block coordinates copied from
 * the container. The grind button sends MortarPestleGUIButtonMessage index 0 to the server and
 * also calls handleButtonAction locally, and it is stored in the guistate map shared with
 * MortarPestleGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MortarPestleGUIButtonMessage;
import mc.sayda.creraces.procedures.GrindingReturnFalseProcedure;
import mc.sayda.creraces.procedures.GrindingReturnTrueProcedure;
import mc.sayda.creraces.world.inventory.MortarPestleGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MortarPestleGUIScreen extends AbstractContainerScreen<MortarPestleGUIMenu> {
	/**
	 * Static and taken from MortarPestleGUIMenu, so this screen and the menu class use the same
	 * map.
	 */
	private final static HashMap<String, Object> guistate = MortarPestleGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_grind;

	public MortarPestleGUIScreen(MortarPestleGUIMenu container, Inventory inventory, Component text) {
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
	 * Unlike the overlay images, which get a new ResourceLocation on every frame, the base texture
	 * is created once for the class.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/mortar_pestle_gui.png");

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
		RenderSystem.m_157456_(0, texture);
		// The drawn size and the texture size are both f_97726_ x f_97727_ (176x166), so the whole
		// image is drawn once, starting at its top-left corner.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		// Both overlays use the same 64x64 spot at (+51, +7). Each check is separate, so if both
		// procedures return true, the right-hand image is drawn last and covers the left.
		if (GrindingReturnTrueProcedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/mortar_pestle_left.png"));
			this.m_93133_(ms, this.f_97735_ + 51, this.f_97736_ + 7, 0, 0, 64, 64, 64, 64);
		}

		if (GrindingReturnFalseProcedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/mortar_pestle_right.png"));
			this.m_93133_(ms, this.f_97735_ + 51, this.f_97736_ + 7, 0, 0, 64, 64, 64, 64);
		}
		
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape closes the screen
		if (key == 256) {
			// Key 256 is consumed here and returns true; other keys go to super.m_7933_.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);

		// The grind button's 51x20 area spans x +114 to +165 and y +52 to +72, which is inside the
		// 176x166 panel.
		button_grind = new Button(this.f_97735_ + 114, this.f_97736_ + 52, 51, 20,
				new TranslatableComponent("gui.creraces.mortar_pestle_gui.button_grind"), e -> {
					if (true) {
						// Index 0 is the only index this screen sends. The local
						// handleButtonAction call receives the same player and coordinates as the
						// message.
						CreracesMod.PACKET_HANDLER.sendToServer(new MortarPestleGUIButtonMessage(0, x, y, z));
						MortarPestleGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				});
		// If this method runs again, the new button replaces the stored one under the same key.
		guistate.put("button:button_grind", button_grind);
		this.m_142416_(button_grind);
	}
}
