/*
 * Client screen that draws a stone tablet with human splash and title images, shows text labels
 * chosen by procedure checks on the player, and builds a row of bottom buttons, two always-active
 * buttons and a three-by-three numpad. World, block position and player are copied from the
 * HumanSelectorGUIMenu given to the constructor, and every button is stored in the guistate map
 * shared with that menu. An accepted press sends a HumanSelectorGUIButtonMessage with the button's
 * id to the server, then runs HumanSelectorGUIButtonMessage.handleButtonAction locally with the
 * same id and position. m_7856_ calls m_90926_(true) on the client's f_91068_, and m_7379_ calls
 * m_90926_(false) to undo it.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.HumanSelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.SecretNumpadHideProcedure;
import mc.sayda.creraces.procedures.SecretNumpadShowProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HumanSelectorGUIScreen extends AbstractContainerScreen<HumanSelectorGUIMenu> {
	/**
	 * Same map object as HumanSelectorGUIMenu.guistate, so entries put here can be read through
	 * the menu. Keys are "button:" plus the field name, and each m_7856_ run replaces the entries
	 * with new Button instances.
	 */
	private final static HashMap<String, Object> guistate = HumanSelectorGUIMenu.guistate;
	private final Level world;
	/**
	 * Block coordinates copied from the menu and passed unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Assigned only in m_7856_ and null before it runs. Each button sends a fixed id that follows
	 * creation order, from 0 for button_empty to 15 for button_ok.
	 */
	Button button_empty;
	Button button_empty1;
	Button button_select;
	Button button_debug_gui;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;
	Button button_empty5;
	Button button_empty6;
	Button button_empty7;
	Button button_v;
	Button button_b;
	Button button_a;
	Button button_x;
	Button button_y;
	Button button_ok;

	public HumanSelectorGUIScreen(HumanSelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The drawn images reach well outside this 176 by 166 area: the tablet starts 119 pixels
		// left of f_97735_ and the splash ends 198 pixels right of it.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ runs before the superclass pass and m_7025_ after it, so whatever m_7025_ draws
		// is not covered by the rest of the screen.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Each texture is bound to slot 0 just before its m_93133_ call, so a draw must follow its
		// own bind. The images are drawn as tablet, splash, title and optional decoration, and
		// later ones land over earlier ones where they overlap.
		RenderSystem.m_157456_(0,
				new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// The source offset is 0,0 and the drawn size equals the texture size passed last, 151 by
		// 200 here, so the whole image is drawn unscaled.
		this.m_93133_(ms, this.f_97735_ - 119, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0,
				new ResourceLocation("creraces:textures/screens/human_splash.png"));
		this.m_93133_(ms, this.f_97735_ - 2, this.f_97736_ - 20, 0, 0, 200, 200, 200, 200);
		RenderSystem.m_157456_(0,
				new ResourceLocation("creraces:textures/screens/human_text.png"));
		this.m_93133_(ms, this.f_97735_ - 116, this.f_97736_ - 28, 0, 0, 88, 20, 88, 20);
		// ShowChristmasProcedure takes no argument, so nothing from this screen affects the
		// choice. The decoration's top is at -51 and it is 42 tall, ending at -9, so it covers the
		// tablet's top 20 pixels (tablet top -29).
		if (ShowChristmasProcedure.execute()) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
			this.m_93133_(ms, this.f_97735_ - 119, this.f_97736_ - 51, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// For key code 256 this calls m_6915_ on the client player f_91074_ and returns true, so
		// the superclass never sees that key. Every other key goes to the superclass.
		if (keyCode == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The procedure is called again for each label on every pass. Hide-gated labels sit at x
		// -110. The one for label_or_any_drawbacks is drawn ninth but placed at y 34, between the
		// lines at 25 and 52.
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.human_selector_gui.label_the_default_minecraft"), -110, 16, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.human_selector_gui.label_experience_with_no_buffs"), -110, 25, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.human_selector_gui.label_note_the_mod_is_still_in"), -110, 52, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.human_selector_gui.label_beta_and_a_lot_of_things"), -110, 61, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.human_selector_gui.label_will_be_different_in_a"), -110, 70, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.human_selector_gui.label_proper_release"), -110, 79, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.human_selector_gui.label_stay_tuned_and"), -110, 97, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.human_selector_gui.label_thanks_for_playing"), -110, 106, -16777216);
		if (SecretNumpadHideProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.human_selector_gui.label_or_any_drawbacks"), -110, 34, -16777216);
		// The only label with no condition, drawn at (-38, 124).
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.human_selector_gui.label_example_user"), -38, 124, -16777216);
		// These two labels reuse (-110, 16) and (-110, 25), the same spots as the first two
		// hide-gated labels. If both procedures returned true, the texts would overlap there.
		if (SecretNumpadShowProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.human_selector_gui.label_youve_found_the"), -110, 16, -16777216);
		if (SecretNumpadShowProcedure.execute(entity))
			this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.human_selector_gui.label_secret_numpad_yey"), -110, 25, -16777216);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Reached through Minecraft.m_91087_() rather than f_96541_. It reverts the m_90926_(true)
		// set in m_7856_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// super.m_7856_ runs first. Every button position below is computed from f_97735_ and
		// f_97736_ read after that call.
		this.f_96541_.f_91068_.m_90926_(true);
		// Bottom-row button at the left edge with id 0. The m_6305_ override below only skips the
		// superclass call and leaves the button added, so the click handler repeats
		// ShowFarProcedure to send nothing while the check fails.
		button_empty = new Button(this.f_97735_ - 119, this.f_97736_ + 178, 30, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_empty"), e -> {
					if (ShowFarProcedure.execute(entity)) {
						// The server message goes first and the local handleButtonAction second.
						// Both get the same id and coordinates, and every gated button below
						// follows this order.
						CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(0, x, y, z));
						HumanSelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// Uses the same ShowFarProcedure gating as button_empty, placed at the far right (+267).
		// Its press handler is empty, so no message carries id 1.
		button_empty1 = new Button(this.f_97735_ + 267, this.f_97736_ + 178, 30, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_empty1"), e -> {
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// Gated by AllowSelectProcedure on both drawing and pressing. The 55-wide span covers 60
		// to 115, sitting flush between button_empty3 (24 to 59) and button_empty4 (starting at
		// 116).
		button_select = new Button(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_select"), e -> {
					if (AllowSelectProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(2, x, y, z));
						HumanSelectorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (AllowSelectProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// This and button_empty2 have no condition, so they always draw and always send ids 3 and
		// 4 respectively.
		button_debug_gui = new Button(this.f_97735_ - 110, this.f_97736_ + 142, 60, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_debug_gui"),
				e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(3, x, y, z));
					HumanSelectorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:button_debug_gui", button_debug_gui);
		this.m_142416_(button_debug_gui);
		button_empty2 = new Button(this.f_97735_ - 47, this.f_97736_ + 142, 24, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_empty2"),
				e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(4, x, y, z));
					HumanSelectorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		// button_empty3 and button_empty4 are both gated by ShowCloseProcedure. Only button_empty3
		// sends anything (id 5), and button_empty4's empty handler leaves id 6 unsent.
		button_empty3 = new Button(this.f_97735_ + 24, this.f_97736_ + 178, 35, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_empty3"), e -> {
					if (ShowCloseProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(5, x, y, z));
						HumanSelectorGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		button_empty4 = new Button(this.f_97735_ + 116, this.f_97736_ + 178, 35, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_empty4"), e -> {
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
		// Numpad buttons are 18 by 20, placed on columns -82, -56 and -30 (26 apart) and rows 43,
		// 70 and 97 (27 apart). The top row is button_x, button_empty5 and button_y. The middle
		// row is button_empty7, button_ok and button_empty6, and the bottom row is button_b,
		// button_v and button_a. All are drawn only while SecretNumpadShowProcedure returns true.
		button_empty5 = new Button(this.f_97735_ - 56, this.f_97736_ + 43, 18, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_empty5"), e -> {
					if (SecretNumpadShowProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(7, x, y, z));
						HumanSelectorGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty5", button_empty5);
		this.m_142416_(button_empty5);
		button_empty6 = new Button(this.f_97735_ - 30, this.f_97736_ + 70, 18, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_empty6"), e -> {
					if (SecretNumpadShowProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(8, x, y, z));
						HumanSelectorGUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty6", button_empty6);
		this.m_142416_(button_empty6);
		button_empty7 = new Button(this.f_97735_ - 82, this.f_97736_ + 70, 18, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_empty7"), e -> {
					if (SecretNumpadShowProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(9, x, y, z));
						HumanSelectorGUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_empty7", button_empty7);
		this.m_142416_(button_empty7);
		button_v = new Button(this.f_97735_ - 56, this.f_97736_ + 97, 18, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_v"), e -> {
					if (SecretNumpadShowProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(10, x, y, z));
						HumanSelectorGUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_v", button_v);
		this.m_142416_(button_v);
		button_b = new Button(this.f_97735_ - 82, this.f_97736_ + 97, 18, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_b"), e -> {
					if (SecretNumpadShowProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(11, x, y, z));
						HumanSelectorGUIButtonMessage.handleButtonAction(entity, 11, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_b", button_b);
		this.m_142416_(button_b);
		button_a = new Button(this.f_97735_ - 30, this.f_97736_ + 97, 18, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_a"), e -> {
					if (SecretNumpadShowProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(12, x, y, z));
						HumanSelectorGUIButtonMessage.handleButtonAction(entity, 12, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_a", button_a);
		this.m_142416_(button_a);
		// button_x and button_y have empty press handlers, so ids 13 and 14 are never sent.
		// Pressing and drawing still follow the same SecretNumpadShowProcedure gating as the other
		// keys.
		button_x = new Button(this.f_97735_ - 82, this.f_97736_ + 43, 18, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_x"), e -> {
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_x", button_x);
		this.m_142416_(button_x);
		button_y = new Button(this.f_97735_ - 30, this.f_97736_ + 43, 18, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_y"), e -> {
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_y", button_y);
		this.m_142416_(button_y);
		// Center of the numpad grid at (-56, 70), sending the highest id, 15.
		button_ok = new Button(this.f_97735_ - 56, this.f_97736_ + 70, 18, 20,
				new TranslatableComponent("gui.creraces.human_selector_gui.button_ok"), e -> {
					if (SecretNumpadShowProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(15, x, y, z));
						HumanSelectorGUIButtonMessage.handleButtonAction(entity, 15, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (SecretNumpadShowProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_ok", button_ok);
		this.m_142416_(button_ok);
	}
}
