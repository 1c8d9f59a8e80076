/*
 * Draws the elves page, which shows two race portraits, race12 and race13, inside the same
 * selection frame, title and paging arrows used by the elf page. The constructor copies world,
 * position and player from RaceElvesGUIMenu. m_7856_ adds four buttons with ids 0 to 3 and stores
 * them in the menu's static guistate map. Each click sends a RaceElvesGUIButtonMessage to the
 * server and also calls handleButtonAction locally with the same id and position. Here m_7856_
 * likewise passes true to m_90926_ and m_7379_ passes false.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceElvesGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.RaceElvesGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceElvesGUIScreen extends AbstractContainerScreen<RaceElvesGUIMenu> {
	/**
	 * This is the same static map object as RaceElvesGUIMenu.guistate, so each init overwrites the
	 * previous entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = RaceElvesGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon8;

	public RaceElvesGUIScreen(RaceElvesGUIMenu container, Inventory inventory, Component text) {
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
		this.m_93133_(ms, this.f_97735_-3, this.f_97736_-26, 0, 0, 181, 220, 181, 220);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_-24, this.f_97736_-47, 0, 0, 225, 264, 225, 264);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race12.png"));
		this.m_93133_(ms, this.f_97735_+23, this.f_97736_-6, 0, 0, 43, 43, 43, 43);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race13.png"));
		this.m_93133_(ms, this.f_97735_+105, this.f_97736_+102, 0, 0, 43, 43, 43, 43);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
		this.m_93133_(ms, this.f_97735_-6, this.f_97736_-54, 0, 0, 188, 60, 188, 60);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/elves_text.png"));
		this.m_93133_(ms, this.f_97735_+52, this.f_97736_-35, 0, 0, 67, 21, 67, 21);

		// Drawn after the title so the decoration sits on top of it.
		if (ShowChristmasProcedure.execute( )) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_+10, this.f_97736_-65, 0, 0, 151, 42, 151, 42);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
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
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.race_elves_gui.label_page_counter"), 75, 205, -1);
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
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_-23, this.f_97736_+184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceElvesGUIButtonMessage(0, x, y, z));
			RaceElvesGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_+113, this.f_97736_+184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceElvesGUIButtonMessage(1, x, y, z));
			RaceElvesGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The selection icons use a 50 by 128 atlas with a 64-pixel offset to the second state.
		// Ids 2 and 3 tie each icon to the portrait it lies over, and those ids must match what
		// RaceElvesGUIButtonMessage handles.
		imagebutton_selection_icon = new ImageButton(this.f_97735_+20, this.f_97736_-2, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceElvesGUIButtonMessage(2, x, y, z));
			RaceElvesGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_+101, this.f_97736_+106, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceElvesGUIButtonMessage(3, x, y, z));
			RaceElvesGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}

}
