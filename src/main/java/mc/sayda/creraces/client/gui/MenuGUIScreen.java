/*
 * Draws a fixed welcome panel: a background, a frame and a logo, three translated text rows and
 * three buttons, all placed relative to f_97735_ and f_97736_. The constructor copies the world,
 * block coordinates and player from the MenuGUIMenu container, and the button handlers capture
 * them. A click sends a MenuGUIButtonMessage carrying the button's index to the server and also
 * passes the same values to MenuGUIButtonMessage.handleButtonAction on this side. Each button is
 * also stored in the guistate map shared with MenuGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MenuGUIButtonMessage;
import mc.sayda.creraces.world.inventory.MenuGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MenuGUIScreen extends AbstractContainerScreen<MenuGUIMenu> {
	/**
	 * Static and taken from MenuGUIMenu, so every instance of this screen works on the same map as
	 * the menu class. Buttons go in under the key "button:" plus their field name.
	 */
	private final static HashMap<String, Object> guistate = MenuGUIMenu.guistate;
	private final Level world;
	/**
	 * These block coordinates are only passed on in button messages and are never used for
	 * drawing.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_start_your_adventure1;
	Button button_debug;
	Button button_extras;

	public MenuGUIScreen(MenuGUIMenu container, Inventory inventory, Component text) {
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
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		// Later draws paint over earlier ones, so the order matters: background, then frame, then
		// logo. The frame at (-24, -47) is 225x264 and surrounds the background at (-3, -26),
		// which is 181x220. That leaves a margin of 21 on the left and top and 23 on the right and
		// bottom, from 201 - 178 and 217 - 194.
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/welcome_logo.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ - 18, 0, 0, 168, 73, 168, 73);
		
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape closes the screen
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true keeps super.m_7933_ from seeing key 256, while every other key falls
			// through to it.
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
		// The rows sit at x 20 and y 61, 70 and 79, which are 9 apart. Unlike the button
		// positions, these coordinates do not add f_97735_ or f_97736_.
		this.f_96547_.m_92889_(ms,

				new TranslatableComponent("gui.creraces.menu_gui.label_row1"), 20f, 61f, -16777216);

		this.f_96547_.m_92889_(ms,

				new TranslatableComponent("gui.creraces.menu_gui.label_row2"), 20f, 70f, -16777216);

		this.f_96547_.m_92889_(ms,

				new TranslatableComponent("gui.creraces.menu_gui.label_row3"), 20f, 79f, -16777216);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Passes false where m_7856_ passes true.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);

		// The start button spans x +21 to +154. The debug button (+21 to +84) and the extras
		// button (+93 to +154) share one row 27 lower, with a gap of 9 between them, so that row
		// ends where the start button does.
		button_start_your_adventure1 = new Button(this.f_97735_ + 21, this.f_97736_ + 97, 133, 20,
				new TranslatableComponent("gui.creraces.menu_gui.button_start_your_adventure1"), e -> {
					if (true) {
						// Index 0 identifies this button. The same index, coordinates and player
						// are also given directly to handleButtonAction, so the click is handled
						// here as well as sent.
						CreracesMod.PACKET_HANDLER.sendToServer(new MenuGUIButtonMessage(0, x, y, z));
						MenuGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				});
		// If this method runs again, put replaces the stored button under the same key instead of
		// adding another entry.
		guistate.put("button:button_start_your_adventure1", button_start_your_adventure1);
		this.m_142416_(button_start_your_adventure1);

		button_debug = new Button(this.f_97735_ + 21, this.f_97736_ + 124, 63, 20,
				new TranslatableComponent("gui.creraces.menu_gui.button_debug"), e -> {
					if (true) {
						CreracesMod.PACKET_HANDLER.sendToServer(new MenuGUIButtonMessage(1, x, y, z));
						MenuGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
					}
				});
		guistate.put("button:button_debug", button_debug);
		this.m_142416_(button_debug);

		button_extras = new Button(this.f_97735_ + 93, this.f_97736_ + 124, 61, 20,
				new TranslatableComponent("gui.creraces.menu_gui.button_extras"), e -> {
					if (true) {
						CreracesMod.PACKET_HANDLER.sendToServer(new MenuGUIButtonMessage(2, x, y, z));
						MenuGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				});
		guistate.put("button:button_extras", button_extras);
		this.m_142416_(button_extras);
	}
}
