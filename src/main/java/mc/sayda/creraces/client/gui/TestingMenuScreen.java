/*
 * Client-side screen for a testing menu: a 197 by 166 panel with no background texture or labels,
 * holding a row of five small numbered buttons and a back button. The world, player and x, y, z
 * come from the TestingMenuMenu. Buttons 1 to 3 and back each send a TestingMenuButtonMessage with
 * their index to the server and also call handleButtonAction locally with the same index and
 * coordinates. Every button is also stored in the menu's static guistate map under a "button:"
 * key.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.TestingMenuButtonMessage;
import mc.sayda.creraces.world.inventory.TestingMenuMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TestingMenuScreen extends AbstractContainerScreen<TestingMenuMenu> {
	/**
	 * A static map shared with TestingMenuMenu; each m_7856_ call overwrites the same keys.
	 */
	private final static HashMap<String, Object> guistate = TestingMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_1;
	Button button_2;
	Button button_3;
	Button button_4;
	Button button_5;
	Button button_back;

	public TestingMenuScreen(TestingMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 197;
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
		// Only sets and resets render state; nothing is drawn as a background.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the client player and returns true, so the superclass
		// never receives that key.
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
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Resets the flag that m_7856_ sets to true; the two calls must stay matched.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The five buttons are 30 wide and step 36 along x (17, 53, 89, 125, 161), leaving 6-pixel
		// gaps; button_5 ends at 191, inside the 197-wide panel.
		button_1 = new Button(this.f_97735_ + 17, this.f_97736_ + 7, 30, 20, new TranslatableComponent("gui.creraces.testing_menu.button_1"), e -> {
			// Button n sends index n - 1, so button_1 sends 0.
			CreracesMod.PACKET_HANDLER.sendToServer(new TestingMenuButtonMessage(0, x, y, z));
			TestingMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_2 = new Button(this.f_97735_ + 53, this.f_97736_ + 7, 30, 20, new TranslatableComponent("gui.creraces.testing_menu.button_2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new TestingMenuButtonMessage(1, x, y, z));
			TestingMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		button_3 = new Button(this.f_97735_ + 89, this.f_97736_ + 7, 30, 20, new TranslatableComponent("gui.creraces.testing_menu.button_3"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new TestingMenuButtonMessage(2, x, y, z));
			TestingMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		button_4 = new Button(this.f_97735_ + 125, this.f_97736_ + 7, 30, 20, new TranslatableComponent("gui.creraces.testing_menu.button_4"), e -> {
		});
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		button_5 = new Button(this.f_97735_ + 161, this.f_97736_ + 7, 30, 20, new TranslatableComponent("gui.creraces.testing_menu.button_5"), e -> {
		});
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		// Back sits to the left of and below the panel (x offset -109, y offset 178) and sends
		// index 5.
		button_back = new Button(this.f_97735_ - 109, this.f_97736_ + 178, 56, 20, new TranslatableComponent("gui.creraces.testing_menu.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new TestingMenuButtonMessage(5, x, y, z));
			TestingMenuButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
