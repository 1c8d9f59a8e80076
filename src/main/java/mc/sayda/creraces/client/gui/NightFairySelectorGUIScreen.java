/*
 * Client screen for choosing the dark fairy: it draws layered textures, a fixed block of
 * translated description lines and a single select button. The constructor copies the world,
 * position and player from the menu, and the button's closure uses them to build its message. A
 * press first asks AllowSelectDarkFairyProcedure whether this player may choose. Only then is
 * action 0 sent to the server and also run on the client through handleButtonAction. The button is
 * stored in the menu class's static guistate map, so every open instance writes to the same key.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.NightFairySelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectDarkFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.NightFairySelectorGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class NightFairySelectorGUIScreen extends AbstractContainerScreen<NightFairySelectorGUIMenu> {
	/**
	 * Static map owned by the menu class and shared by every screen instance; each call to m_7856_
	 * stores the button here under a fixed key, replacing any earlier entry.
	 */
	private final static HashMap<String, Object> guistate = NightFairySelectorGUIMenu.guistate;
	private final Level world;
	/**
	 * Position copied from the menu and sent unchanged in the button message, together with the
	 * action id.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_select;

	public NightFairySelectorGUIScreen(NightFairySelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Base 176 by 166 area from which the draw offsets below are measured; several textures
		// use negative offsets and so reach left of and above its corner.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ runs before the superclass draws and m_7025_ after it, so whatever they paint
		// lies beneath and above the superclass output respectively.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Texture slot 0 is rebound before each m_93133_ call, so each draw uses the image named
		// just above it.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// Offsets are added to f_97735_ and f_97736_: the tablet starts 119 left of and 29 above
		// that corner.
		this.m_93133_(ms, this.f_97735_ + -119, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/dark_fairy_splash.png"));
		this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + -38, 0, 0, 200, 200, 200, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/night_fairy_text.png"));
		this.m_93133_(ms, this.f_97735_ + -110, this.f_97736_ + -29, 0, 0, 126, 63, 126, 63);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_3.png"));
		this.m_93133_(ms, this.f_97735_ + -110, this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);
		// Evaluated on every background draw; the decoration sits at -51, 22 above the tablet's
		// top edge at -29, and the two share the same x and width of 151.
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ + -119, this.f_97736_ + -51, 0, 0, 151, 42, 151, 42);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: it calls m_6915_ on the player and returns true, so the
		// superclass never sees it. Every other key goes to super.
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
		// Label coordinates are fixed and not offset by f_97735_ or f_97736_; lines step by 9 (25,
		// 34 … 79), and the second paragraph starts at 97, leaving an 18-unit gap.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_selector_gui.label_the_dark_fairies"), -110, 25, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_selector_gui.label_adapted_themselves_to"), -110, 34, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_selector_gui.label_being_in_the_dark_while"), -110, 43, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_selector_gui.label_only_depending_on_the"), -110, 52, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_selector_gui.label_light_from_the_moon_this"), -110, 61, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_selector_gui.label_makes_them_very_sensitive"), -110, 70, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_selector_gui.label_to_the_suns_uvrays"), -110, 79, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_selector_gui.label_the_dark_fairies1"), -110, 97, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_selector_gui.label_specialises_themselves"), -110, 106, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_selector_gui.label_on_bringing_darkness_to"), -110, 115, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_selector_gui.label_the_world_using_dark"), -110, 124, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.night_fairy_selector_gui.label_orbs"), -110, 133, -16777216);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Passes false to the same m_90926_ that m_7856_ passes true to, so the two calls pair up
		// over the screen's lifetime.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Placed at 60, 178 from the corner, which is below the 166-high base area.
		this.button_select = new Button(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20, new TranslatableComponent("gui.creraces.night_fairy_selector_gui.button_select"), e -> {
			// The check is repeated here because the render override only hides the button. The
			// server message and the local handleButtonAction call both use action id 0 and the
			// menu's position, and both run only when the check passes.
			if (AllowSelectDarkFairyProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new NightFairySelectorGUIButtonMessage(0, x, y, z));
				NightFairySelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {

			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				// Rechecked on every frame, so the button appears or vanishes as the procedure's
				// result for this player changes.
				if (AllowSelectDarkFairyProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};

		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
	}
}
