/*
 * Shows a mirror panel with a preview area, a select button and seven small numbered buttons, and
 * keeps no selection state of its own. Each frame, seven MirrorGUIShow procedures are checked
 * against the player, and each one that returns true draws its own fox image into the same preview
 * rectangle. The constructor copies the container's world, block coordinates and player; the
 * button handlers capture the coordinates and player. A click both sends a MirrorGUIButtonMessage
 * with the button's index to the server and calls handleButtonAction locally with the same
 * arguments. Every button is also put into the guistate map shared with MirrorGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MirrorGUIButtonMessage;
import mc.sayda.creraces.procedures.MirrorGUIShow0Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow1Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow2Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow3Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow4Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow5Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow6Procedure;
import mc.sayda.creraces.world.inventory.MirrorGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MirrorGUIScreen extends AbstractContainerScreen<MirrorGUIMenu> {
	/**
	 * This map is static and comes from MirrorGUIMenu, so all screens of this type and the menu
	 * class share it. Each button goes in under "button:" plus its field name.
	 */
	private final static HashMap<String, Object> guistate = MirrorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	/**
	 * The player copied from the container. It is checked by every preview procedure on each frame
	 * and is passed with each button message.
	 */
	private final Player entity;
	Button button_select;
	Button button_1;
	Button button_2;
	Button button_3;
	Button button_4;
	Button button_5;
	Button button_6;
	Button button_0;

	public MirrorGUIScreen(MirrorGUIMenu container, Inventory inventory, Component text) {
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
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/mirror.png"));
		// The mirror image at (+96, +7) is 128x240 and sits to the right. The panel behind the
		// preview, at (-47, +34), is 128x128.
		this.m_93133_(ms, this.f_97735_ + 96, this.f_97736_ + 7, 0, 0, 128, 240, 128, 240);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		this.m_93133_(ms, this.f_97735_ - 47, this.f_97736_ + 34, 0, 0, 128, 128, 128, 128);

		// All seven previews use the same rectangle at (-30, +49), 96x64. That is 17 right of and
		// 15 below the panel at (-47, +34), and it ends at 113 and 79, inside the panel's 128.
		// Each check is independent, so if several procedures return true, all of their images are
		// drawn. The one checked last, purple, ends up on top.
		if (MirrorGUIShow0Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/orange_fox.png"));
			this.m_93133_(ms, this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}

		if (MirrorGUIShow1Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/golden_fox.png"));
			this.m_93133_(ms, this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}

		if (MirrorGUIShow2Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/white_fox.png"));
			this.m_93133_(ms, this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}

		if (MirrorGUIShow3Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/black_fox.png"));
			this.m_93133_(ms, this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}

		if (MirrorGUIShow4Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/red_fox.png"));
			this.m_93133_(ms, this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}

		if (MirrorGUIShow5Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/blue_fox.png"));
			this.m_93133_(ms, this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}

		if (MirrorGUIShow6Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/purple_fox.png"));
			this.m_93133_(ms, this.f_97735_ - 30, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}
		
		// Runs once after every draw, whether or not any preview was drawn.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape closes the screen
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true stops key 256 from reaching super.m_7933_; any other key is passed
			// on.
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
		// Passes false where m_7856_ passes true.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);

		// The select button sits at (-20, +142), below the preview panel on the left, and sends
		// index 0.
		button_select = new Button(this.f_97735_ - 20, this.f_97736_ + 142, 72, 20,
				new TranslatableComponent("gui.creraces.mirror_gui.button_select"), e -> {
					if (true) {
						CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(0, x, y, z));
						MirrorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				});
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);

		// The numbered buttons form a grid of 18x20 buttons. Columns are at x +123, +150 and +177,
		// each 27 apart. Buttons 1 to 3 are on row y +43, buttons 4 to 6 on row y +70, and
		// button_0 is on row y +97 under the middle column.
		button_1 = new Button(this.f_97735_ + 123, this.f_97736_ + 43, 18, 20,
				new TranslatableComponent("gui.creraces.mirror_gui.button_1"), e -> {
					if (true) {
						// The index sent equals the button's number for buttons 1 to 6, so
						// handlers see 1 to 6 here.
						CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(1, x, y, z));
						MirrorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
					}
				});
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);

		button_2 = new Button(this.f_97735_ + 150, this.f_97736_ + 43, 18, 20,
				new TranslatableComponent("gui.creraces.mirror_gui.button_2"), e -> {
					if (true) {
						CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(2, x, y, z));
						MirrorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				});
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);

		button_3 = new Button(this.f_97735_ + 177, this.f_97736_ + 43, 18, 20,
				new TranslatableComponent("gui.creraces.mirror_gui.button_3"), e -> {
					if (true) {
						CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(3, x, y, z));
						MirrorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				});
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);

		button_4 = new Button(this.f_97735_ + 123, this.f_97736_ + 70, 18, 20,
				new TranslatableComponent("gui.creraces.mirror_gui.button_4"), e -> {
					if (true) {
						CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(4, x, y, z));
						MirrorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
					}
				});
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);

		button_5 = new Button(this.f_97735_ + 150, this.f_97736_ + 70, 18, 20,
				new TranslatableComponent("gui.creraces.mirror_gui.button_5"), e -> {
					if (true) {
						CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(5, x, y, z));
						MirrorGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
					}
				});
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);

		button_6 = new Button(this.f_97735_ + 177, this.f_97736_ + 70, 18, 20,
				new TranslatableComponent("gui.creraces.mirror_gui.button_6"), e -> {
					if (true) {
						CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(6, x, y, z));
						MirrorGUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
					}
				});
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);

		button_0 = new Button(this.f_97735_ + 150, this.f_97736_ + 97, 18, 20,
				new TranslatableComponent("gui.creraces.mirror_gui.button_0"), e -> {
					if (true) {
						// This button sends index 7, not 0, so any code that reads the index must
						// treat 7 as this button.
						CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(7, x, y, z));
						MirrorGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
					}
				});
		// Calling this method again puts the new button in place of the old one under the same
		// key.
		guistate.put("button:button_0", button_0);
		this.m_142416_(button_0);
	}
}
