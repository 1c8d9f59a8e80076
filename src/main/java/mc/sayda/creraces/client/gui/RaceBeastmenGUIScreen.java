/*
 * Shows a beastmen selection page on top of a container menu, taking the world, block position and
 * player from the menu it wraps. The background pass stacks full-texture frames, titles and an
 * optional seasonal decoration around the GUI origin. Init adds two arrow buttons and a two-by-two
 * grid of selection icons. Each press sends a message with a fixed id from 0 to 5, plus the menu's
 * position, to the server and runs the same action locally. The buttons are also stored in the
 * menu's static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceBeastmenGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.RaceBeastmenGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceBeastmenGUIScreen extends AbstractContainerScreen<RaceBeastmenGUIMenu> {
	/**
	 * All instances share this static map from the menu, so the newest init overwrites the stored
	 * buttons.
	 */
	private final static HashMap<String, Object> guistate = RaceBeastmenGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon8;

	public RaceBeastmenGUIScreen(RaceBeastmenGUIMenu container, Inventory inventory, Component text) {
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
		// The order fixes the layering: background, border, then the four frames. Each blit draws
		// its whole texture because the region size equals the texture size.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		// The four 43 by 43 frames sit in a grid at x 23 and 105 and y -6 and 102, each a few
		// pixels inside a selection button placed at x 20 or 101 and y -2 or 106.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race10.png"));
		this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ - 6, 0, 0, 43, 43, 43, 43);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race10.png"));
		this.m_93133_(ms, this.f_97735_ + 105, this.f_97736_ - 6, 0, 0, 43, 43, 43, 43);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race10.png"));
		this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race10.png"));
		this.m_93133_(ms, this.f_97735_ + 105, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/beastmen_text.png"));
		this.m_93133_(ms, this.f_97735_ + 26, this.f_97736_ - 35, 0, 0, 119, 21, 119, 21);
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 closes the container through the client player and returns true before the
		// base handler can act on it.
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
		// Only the page counter is drawn, at a position relative to the GUI origin. The race names
		// come from the textures drawn in the background pass.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_beastmen_gui.label_page_counter"), 75, 205, -1);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Switches off the keyboard setting enabled in init when the screen is removed.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Arrow buttons are 86 by 48 with a 48-pixel step to the hover state in an 86 by 96 atlas;
		// left sends id 0 and right sends id 1.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(0, x, y, z));
					RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Stored under a "button:" key in the shared map before being registered as a widget.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(1, x, y, z));
					RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The four selection icons are 50 by 64 with a 64-pixel hover step in a 50 by 128 atlas.
		// Top-left, top-right, bottom-left and bottom-right send ids 2, 3, 4 and 5.
		this.imagebutton_selection_icon = new ImageButton(this.f_97735_ + 20, this.f_97736_ - 2, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(2, x, y, z));
					RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		this.imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 101, this.f_97736_ - 2, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(3, x, y, z));
					RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		this.imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 20, this.f_97736_ + 106, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(4, x, y, z));
					RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		this.imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 101, this.f_97736_ + 106, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
					// Like the other buttons, id 5 is sent to the server and also handled on the
					// client, so both sides apply the choice.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(5, x, y, z));
					RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
				});
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
