/*
 * Builds the client-side Nymph selection page: a container screen that paints a background, frame,
 * four race portraits and a title, then overlays clickable selection icons on the portraits along
 * with two page arrows. Position and player come from the paired menu, and every button is saved
 * in the menu's static guistate map. Each press sends a numbered message to the server and runs
 * the same handler locally with that number. Key repeat is turned on when the screen is built and
 * off when it is removed.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceNymphGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.RaceNymphGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceNymphGUIScreen extends AbstractContainerScreen<RaceNymphGUIMenu> {
	/**
	 * Shares the menu's static map, so rebuilt buttons replace earlier entries under the same
	 * keys.
	 */
	private final static HashMap<String, Object> guistate = RaceNymphGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon8;

	/**
	 * Takes position and player from the menu for use in button messages; the 176 by 166 size is
	 * the panel that the layout offsets are measured from.
	 */
	public RaceNymphGUIScreen(RaceNymphGUIMenu container, Inventory inventory, Component text) {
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
		// Blending with opaque white tint lets transparent parts of each layer show what is drawn
		// underneath; blending is switched off after the last layer.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		// The four 43-pixel portraits form a two by two grid at x offsets 23 and 105 and y offsets
		// -6 and 102, matching the grid of selection buttons added in init.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race9.1.png"));
		this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ - 6, 0, 0, 43, 43, 43, 43);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race9.2.png"));
		this.m_93133_(ms, this.f_97735_ + 105, this.f_97736_ - 6, 0, 0, 43, 43, 43, 43);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race9.3.png"));
		this.m_93133_(ms, this.f_97735_ + 23, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race9.4.png"));
		this.m_93133_(ms, this.f_97735_ + 105, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		// The title plate and race name come after the portraits, so they overlap the grid's top
		// edge rather than being hidden by it.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_ - 6, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/nymph_text.png"));
		this.m_93133_(ms, this.f_97735_ + 37, this.f_97736_ - 36, 0, 0, 96, 22, 96, 22);
		// The decoration is drawn last among the textures, above the title plate.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem
					.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW escape key; the player's container close path shuts the screen and
		// returning true keeps the key from the default handler.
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
		// Only the page counter is drawn, in white at y 205, which is below the 166-pixel panel
		// because label positions are relative to the panel corner.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_nymph_gui.label_page_counter"), 75,
				205, -1);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Reverses the key-repeat setting made in init when the screen goes away.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// init runs again on resize, so every button is rebuilt from the current leftPos and
		// topPos.
		this.f_96541_.f_91068_.m_90926_(true);
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96,
				e -> {
					// Sending to the server and then calling the handler locally makes both sides
					// act on the same number; 0 and 1 are the arrows and 2 to 5 the four selection
					// icons.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(0, x, y, z));
					RaceNymphGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96,
				e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(1, x, y, z));
					RaceNymphGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Each icon is 50 by 64 from a 50 by 128 atlas with a hover offset of 64, so the lower
		// half is the hovered look. Placed at x 20 it starts 3 pixels left of the 43-pixel
		// portrait at x 23, and its top at y -2 is 4 pixels below the portrait's top at -6.
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 20, this.f_97736_ - 2, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128,
				e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(2, x, y, z));
					RaceNymphGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 101, this.f_97736_ - 2, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128,
				e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(3, x, y, z));
					RaceNymphGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		// The lower row starts at y 106, again 4 below its portraits at 102, keeping the same
		// offset as the top row.
		imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 20, this.f_97736_ + 106, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128,
				e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(4, x, y, z));
					RaceNymphGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 101, this.f_97736_ + 106, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128,
				e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(5, x, y, z));
					RaceNymphGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
				});
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
