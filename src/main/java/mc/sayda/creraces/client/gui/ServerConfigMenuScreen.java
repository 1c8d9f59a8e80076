/*
 * Client-side container screen for a server configuration menu: a textured panel with four buttons
 * and text labels. Two of the labels show values that AllowA1ValueProcedure and
 * AllowA2ValueProcedure compute from the world on every call. The world, player and x, y, z come
 * from the ServerConfigMenuMenu passed in. Each click sends a ServerConfigMenuButtonMessage with a
 * button index and those coordinates to the server, and also runs
 * ServerConfigMenuButtonMessage.handleButtonAction locally with the same arguments. Widgets are
 * built in m_7856_ and also recorded in the menu's static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ServerConfigMenuButtonMessage;
import mc.sayda.creraces.procedures.AllowA1ValueProcedure;
import mc.sayda.creraces.procedures.AllowA2ValueProcedure;
import mc.sayda.creraces.world.inventory.ServerConfigMenuMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerConfigMenuScreen extends AbstractContainerScreen<ServerConfigMenuMenu> {
	/**
	 * Static and shared with ServerConfigMenuMenu, so every instance of this screen writes into
	 * the same map, and each m_7856_ call replaces the entries under the same keys rather than
	 * adding new ones.
	 */
	private final static HashMap<String, Object> guistate = ServerConfigMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_save_close;
	Button button_allowa1;
	Button button_allowa2;
	Button button_custom_races;

	public ServerConfigMenuScreen(ServerConfigMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// m_7286_ passes these two sizes to m_93133_ as both the drawn region and the texture
		// dimensions, so the whole 124 by 198 image is drawn once at f_97735_, f_97736_.
		this.f_97726_ = 124;
		this.f_97727_ = 198;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/server_config_menu.png");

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
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is caught before the superclass sees it: m_6915_ is called on the client
		// player and true is returned, so nothing else handles that key.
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
		// Label coordinates are relative to the panel; an x of -118 places text to the left of the
		// panel, and 126 places it just past the right edge of the 124-wide panel.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.server_config_menu.label_server_config_options"), (float) 7, (float) 5, -12829636);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.server_config_menu.label_do_not_touch_these"), (float) -118, (float) 5, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.server_config_menu.label_unless_you_know_what"), (float) -118, (float) 14, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.server_config_menu.label_youre_doing_mc"), (float) -118, (float) 23, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.server_config_menu.label_varusecustomraces"), (float) 126, (float) 29, -1);
		// Both values are recomputed from the world on every call rather than cached. They sit at
		// y 83 and 110, beside the allowa1 and allowa2 buttons at y offsets 77 and 104.
		this.f_96547_.m_92883_(ms, AllowA1ValueProcedure.execute(world), (float) 126, (float) 83, -1);
		this.f_96547_.m_92883_(ms, AllowA2ValueProcedure.execute(world), (float) 126, (float) 110, -1);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Turns off the flag that m_7856_ turns on; keep the two calls paired so the flag does not
		// stay set after the screen closes.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Each handler sends its index to the server and also calls handleButtonAction on the
		// client with the same index and coordinates. Indices follow creation order, not position
		// on screen: save_close is 0 and sits at the bottom, while custom_races is 3 and sits at
		// the top.
		button_save_close = new Button(this.f_97735_ + 7, this.f_97736_ + 167, 108, 20, new TranslatableComponent("gui.creraces.server_config_menu.button_save_close"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(0, x, y, z));
			ServerConfigMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:button_save_close", button_save_close);
		this.m_142416_(button_save_close);
		button_allowa1 = new Button(this.f_97735_ + 7, this.f_97736_ + 77, 108, 20, new TranslatableComponent("gui.creraces.server_config_menu.button_allowa1"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(1, x, y, z));
			ServerConfigMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_allowa1", button_allowa1);
		this.m_142416_(button_allowa1);
		button_allowa2 = new Button(this.f_97735_ + 7, this.f_97736_ + 104, 108, 20, new TranslatableComponent("gui.creraces.server_config_menu.button_allowa2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(2, x, y, z));
			ServerConfigMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_allowa2", button_allowa2);
		this.m_142416_(button_allowa2);
		button_custom_races = new Button(this.f_97735_ + 7, this.f_97736_ + 23, 108, 20, new TranslatableComponent("gui.creraces.server_config_menu.button_custom_races"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(3, x, y, z));
			ServerConfigMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:button_custom_races", button_custom_races);
		this.m_142416_(button_custom_races);
	}
}
