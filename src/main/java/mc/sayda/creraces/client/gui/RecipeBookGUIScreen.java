/*
 * Shows a stone-tablet recipe panel with five stacked buttons, of which only the runic altar
 * button has an action. The constructor copies the world, block position and player from the menu.
 * Init then places the buttons relative to the panel corner and stores each one in the static
 * guistate map shared with RecipeBookGUIMenu. Pressing the runic altar button sends action 3 with
 * the stored x, y, z to the server and runs the same action on this client. Key repeat is switched
 * on in init and off again when the screen is removed.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RecipeBookGUIButtonMessage;
import mc.sayda.creraces.world.inventory.RecipeBookGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RecipeBookGUIScreen extends AbstractContainerScreen<RecipeBookGUIMenu> {
	/**
	 * This is the menu's own static map, so every instance of this screen writes into it, and a
	 * later entry under the same key replaces the earlier one.
	 */
	private final static HashMap<String, Object> guistate = RecipeBookGUIMenu.guistate;
	private final Level world;
	/**
	 * Block position copied from the menu and passed unchanged with every button action.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_empty;
	Button button_empty1;
	Button button_empty2;
	Button button_runic_altar;
	Button button_empty3;

	public RecipeBookGUIScreen(RecipeBookGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed 176 by 166 panel size; the base class centres the panel from these values, which
		// yields the left and top offsets used for all drawing and button placement.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The dimmed background is drawn first, then the base class draws slots and widgets, then
		// tooltips go on top; reordering these calls would hide one layer under another.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The tablet is drawn 15 px right of and 20 px above the panel corner at 151 by 200, so it
		// reaches down to top + 180, past the 166 px panel height.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 15, this.f_97736_ - 20, 0, 0, 151, 200, 151, 200);
		// Drawn after the tablet so the 143 by 42 heading image lies over it, 4 px further right
		// and 6 px lower than the tablet's corner.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/recipe_text.png"));
		this.m_93133_(ms, this.f_97735_ + 19, this.f_97736_ - 14, 0, 0, 143, 42, 143, 42);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW Escape key; the container is closed through the player, and returning
		// true keeps the base class from handling the key as well.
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

	/**
	 * Left empty, so neither the title nor the inventory label is drawn over the tablet.
	 */
	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
	}

	@Override
	public void m_7379_() {
		// Undoes the key-repeat setting made in init.
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The buttons sit at y offsets 142, 115, 88, 61 and 34, each 27 apart (20 px height plus a
		// 7 px gap); the empty handler means clicking this one does nothing.
		this.button_empty = new Button(this.f_97735_ + 24, this.f_97736_ + 142, 135, 20, new TranslatableComponent("gui.creraces.recipe_book_gui.button_empty"), e -> {
		});
		guistate.put("button:button_empty", this.button_empty);
		this.m_142416_(this.button_empty);
		this.button_empty1 = new Button(this.f_97735_ + 24, this.f_97736_ + 115, 135, 20, new TranslatableComponent("gui.creraces.recipe_book_gui.button_empty1"), e -> {
		});
		guistate.put("button:button_empty1", this.button_empty1);
		this.m_142416_(this.button_empty1);
		this.button_empty2 = new Button(this.f_97735_ + 24, this.f_97736_ + 88, 135, 20, new TranslatableComponent("gui.creraces.recipe_book_gui.button_empty2"), e -> {
		});
		guistate.put("button:button_empty2", this.button_empty2);
		this.m_142416_(this.button_empty2);
		this.button_runic_altar = new Button(this.f_97735_ + 24, this.f_97736_ + 34, 135, 20, new TranslatableComponent("gui.creraces.recipe_book_gui.button_runic_altar"), e -> {
			// Action id 3 goes to the server with the menu's position, and handleButtonAction then
			// runs with the same arguments on this client, so both sides act on the press.
			CreracesMod.PACKET_HANDLER.sendToServer(new RecipeBookGUIButtonMessage(3, x, y, z));
			RecipeBookGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:button_runic_altar", this.button_runic_altar);
		this.m_142416_(this.button_runic_altar);
		this.button_empty3 = new Button(this.f_97735_ + 24, this.f_97736_ + 61, 135, 20, new TranslatableComponent("gui.creraces.recipe_book_gui.button_empty3"), e -> {
		});
		guistate.put("button:button_empty3", this.button_empty3);
		this.m_142416_(this.button_empty3);
	}
}
