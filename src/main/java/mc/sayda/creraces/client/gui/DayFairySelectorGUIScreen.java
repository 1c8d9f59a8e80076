/*
 * Shows the light-fairy selection page: a stone tablet on the left with a title image, description
 * lines and a difficulty image, a splash picture overlapping it on the right, and an optional
 * seasonal decoration. A single select button is shown and usable only while
 * AllowSelectLightFairyProcedure accepts the player. When clicked, it sends index 0 and the block
 * coordinates to the server and runs DayFairySelectorGUIButtonMessage.handleButtonAction locally.
 * The keyboard flag set in m_7856_ is cleared in m_7379_.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DayFairySelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectLightFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.DayFairySelectorGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DayFairySelectorGUIScreen extends AbstractContainerScreen<DayFairySelectorGUIMenu> {
	/**
	 * Static alias of the menu's guistate map; the select button is published into it under
	 * "button:button_select".
	 */
	private final static HashMap<String, Object> guistate = DayFairySelectorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_select;

	public DayFairySelectorGUIScreen(DayFairySelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This 176x166 size must be set before m_7856_ so the base class can derive
		// f_97735_/f_97736_, which anchor every texture, label and the button.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Background first, then super (panels and labels), then tooltips on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);

	}

	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The tablet spans x -119 to 32. The 200x200 splash at -11 is drawn after it, so it covers
		// the tablet's right 43 px.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ - 119, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/light_fairy_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 11, this.f_97736_ - 29, 0, 0, 200, 200, 200, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/light_fairy_text.png"));
		// The 126x63 title image covers the tablet's top (y -29 to 34). The 93x12 difficulty strip
		// goes near its bottom at y +151, above the button at +178.
		this.m_93133_(ms, this.f_97735_ - 110, this.f_97736_ - 29, 0, 0, 126, 63, 126, 63);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.m_93133_(ms, this.f_97735_ - 110, this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);

		// Checked every frame, so the decoration follows ShowChristmasProcedure's current result.
		// At y -51, its 42 px height runs to -9, overlapping the tablet's top 20 px.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ - 119, this.f_97736_ - 51, 0, 0, 151, 42, 151, 42);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape (GLFW key 256) closes the container and is consumed; other keys go to super.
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

	protected void m_7027_(PoseStack poseStack, int x, int y) {
		// All lines share x -110, 9 px inside the tablet, and step 9 px in y. The first paragraph
		// runs from 25 to 70 and the second from 88 to 115, leaving one empty line at 79 between
		// them. label_goes_down is written out of order, but its y of 70 makes it the last line of
		// the first paragraph.
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_selector_gui.label_the_light_fairies"), -110, 25, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_selector_gui.label_adapted_themselves_to"), -110, 34, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_selector_gui.label_depend_highly_on_the_sun"), -110, 43, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_selector_gui.label_mening_theyll_be_very"), -110, 52, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_selector_gui.label_weakened_when_the_sun"), -110, 61, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_selector_gui.label_the_light_fairies1"), -110, 88, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_selector_gui.label_specialises_themselves"), -110, 97, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_selector_gui.label_on_bringing_light_to_the"), -110, 106, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_selector_gui.label_goes_down"), -110, 70, -16777216);
		f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.day_fairy_selector_gui.label_world_using_light_orbs"), -110, 115, -16777216);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Clears the flag set in m_7856_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Placed at x +60, y +178 below the splash, outside the 166-high box. Drawing is skipped
		// while AllowSelectLightFairyProcedure is false, but a hidden button still takes clicks.
		// So the handler repeats the check before sending index 0 to the server and running the
		// same action locally.
		this.button_select = new Button(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20, new TranslatableComponent("gui.creraces.day_fairy_selector_gui.button_select"), e -> {
			if (AllowSelectLightFairyProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DayFairySelectorGUIButtonMessage(0, x, y, z));
				DayFairySelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelectLightFairyProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_select", this.button_select);
		this.m_142416_(this.button_select);
	}
}
