/*
 * Shows a den panel with a text field and a grid of buttons, three of which send numbered button
 * messages with the stored x, y, z. The constructor takes the world, position and player from the
 * RatDenMenuMenu. m_7856_ creates the edit box and the buttons and stores each one in the guistate
 * map shared with that menu class. The edit box is added with m_7787_, not m_142416_. The screen
 * therefore draws it in m_6305_, ticks it in m_181908_ and passes keys to it in m_7933_ itself.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RatDenMenuButtonMessage;
import mc.sayda.creraces.world.inventory.RatDenMenuMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RatDenMenuScreen extends AbstractContainerScreen<RatDenMenuMenu> {
	/**
	 * This is the same map object as RatDenMenuMenu.guistate, so its "text:" and "button:" entries
	 * can be reached from the menu class.
	 */
	private final static HashMap<String, Object> guistate = RatDenMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	EditBox label;
	Button button_remove_den;
	Button button_primary;
	Button button_secondary_hole;
	Button button_empty;
	Button button_empty1;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;

	public RatDenMenuScreen(RatDenMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 154;
	}

	/**
	 * This one texture is the whole background and is shared by every instance.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/rat_den_menu.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		// label is only assigned in m_7856_, so that must run before the first draw. It is drawn
		// after super so that it sits above the background and the buttons.
		label.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		// The texture is drawn once at the panel size of 176 by 154, and its texture size equals
		// the draw size.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While label.m_93696_() is true, every key except 256 goes to the edit box and its result
		// is returned, so super never sees it.
		if (label.m_93696_())
			return label.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// The edit box is not added through m_142416_, so it is ticked here directly.
		label.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.rat_den_menu.label_rat_den_center"), 5, 5, -12829636);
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
		// Spanning x +6 to +168, the 162-wide box keeps the same margins as the button grid below
		// it.
		label = new EditBox(this.f_96547_, this.f_97735_ + 6, this.f_97736_ + 19, 162, 20, new TranslatableComponent("gui.creraces.rat_den_menu.label"));
		label.m_94199_(32767);
		guistate.put("text:label", label);
		this.m_7787_(this.label);
		// The buttons form a grid. The left column is at x +6 and 99 wide, the right column at x
		// +114 and 54 wide, and the rows at y +46, +73, +100 and +127 are 27 apart for 20-high
		// buttons. The bottom row instead has widths of 81 and 72. Index 0 sends its message to
		// the server and also runs handleButtonAction locally.
		button_remove_den = new Button(this.f_97735_ + 6, this.f_97736_ + 127, 81, 20, new TranslatableComponent("gui.creraces.rat_den_menu.button_remove_den"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RatDenMenuButtonMessage(0, x, y, z));
			RatDenMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:button_remove_den", button_remove_den);
		this.m_142416_(button_remove_den);
		button_primary = new Button(this.f_97735_ + 6, this.f_97736_ + 46, 99, 20, new TranslatableComponent("gui.creraces.rat_den_menu.button_primary"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RatDenMenuButtonMessage(1, x, y, z));
			RatDenMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_primary", button_primary);
		this.m_142416_(button_primary);
		button_secondary_hole = new Button(this.f_97735_ + 6, this.f_97736_ + 73, 99, 20, new TranslatableComponent("gui.creraces.rat_den_menu.button_secondary_hole"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RatDenMenuButtonMessage(2, x, y, z));
			RatDenMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_secondary_hole", button_secondary_hole);
		this.m_142416_(button_secondary_hole);
		// The five empty buttons have empty click handlers, so pressing them sends no message and
		// runs no local action.
		button_empty = new Button(this.f_97735_ + 114, this.f_97736_ + 46, 54, 20, new TranslatableComponent("gui.creraces.rat_den_menu.button_empty"), e -> {
		});
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = new Button(this.f_97735_ + 114, this.f_97736_ + 73, 54, 20, new TranslatableComponent("gui.creraces.rat_den_menu.button_empty1"), e -> {
		});
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		button_empty2 = new Button(this.f_97735_ + 6, this.f_97736_ + 100, 99, 20, new TranslatableComponent("gui.creraces.rat_den_menu.button_empty2"), e -> {
		});
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		button_empty3 = new Button(this.f_97735_ + 114, this.f_97736_ + 100, 54, 20, new TranslatableComponent("gui.creraces.rat_den_menu.button_empty3"), e -> {
		});
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		button_empty4 = new Button(this.f_97735_ + 96, this.f_97736_ + 127, 72, 20, new TranslatableComponent("gui.creraces.rat_den_menu.button_empty4"), e -> {
		});
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
	}
}
