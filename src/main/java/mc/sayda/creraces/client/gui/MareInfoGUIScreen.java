/*
 * Shows a read-only page of three stone-tablet panels side by side, with about forty translated
 * text lines drawn over them and a single back button. The constructor copies the world, block
 * coordinates and player from the MareInfoGUIMenu it wraps. Those values are passed to
 * MareInfoGUIButtonMessage when the button is pressed. m_7856_ builds the button and records it in
 * the menu's static guistate map, m_7286_ paints the tablets, and m_7027_ writes the labels on top
 * of them. A keyboard-handler setting is turned on in m_7856_ and off again in m_7379_, so it is
 * on only while this screen is open.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MareInfoGUIButtonMessage;
import mc.sayda.creraces.world.inventory.MareInfoGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MareInfoGUIScreen extends AbstractContainerScreen<MareInfoGUIMenu> {
	/**
	 * Refers to the static map owned by MareInfoGUIMenu, so every instance of this screen writes
	 * into the same map; a later m_7856_ replaces the entry an earlier one stored under the same
	 * key.
	 */
	private final static HashMap<String, Object> guistate = MareInfoGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	Button button_back;

	/**
	 * Keeps the menu's position and player for the button callback, then fixes the base size at
	 * 176 by 166; the library centres f_97735_ and f_97736_ using that size, and every tablet,
	 * label and button offset is measured from them.
	 */
	public MareInfoGUIScreen(MareInfoGUIMenu container, Inventory inventory, Component text) {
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
		// Resets the tint to opaque white and turns blending on, so the tablet texture keeps its
		// own colors and transparency; blending is switched off again at the end so later drawing
		// is unaffected.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Each blit draws the whole 151 by 200 texture from texture position 0,0. The tablets
		// start at f_97735_ - 119, + 6 and + 132, which are 125 pixels apart, so neighbouring
		// tablets overlap by 26 pixels (151 - 125).
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 132, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ - 119, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is the GLFW Escape key; it closes the player's container and returns true
		// so the parent class does not also handle the key.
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
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_passive"), -65, -20,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_primary_ability"), 54, -20,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_secondary_ability"), 177,
				-20, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_empty"), -110, -2,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_innate"), -110, -2,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_the_mare_has_only_6"), -110,
				7, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_hearts_a_width_of_05"), -110,
				16, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_but_this_only_applies_if"),
				-110, 61, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_the_mare_also_has"), -110,
				43, -16777216);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.mare_info_gui.label_weakness_i_and_hunger_ii"), -110, 52,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_projectile_hits_a"), 33, 25,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_projectile_if_the"), 33, 16,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_the_mare_shoots_a"), 33, 7,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_over_the_entity_the"), 159,
				16, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_the_mare_takes_control"),
				159, 7, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_active"), 33, -2,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_entity_the_mare_will"), 33,
				34, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_entitys_body"), 33, 52,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_cooldown"), 33, 70,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_active1"), 159, -2,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_it_at_the_speed_of"), 159,
				43, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_80_ticks"), 33, 79,
				-16777216);
		// The three ability-name labels each use their own color, which sets them apart from the
		// color shared by the body text.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_haunting"), -67, -11,
				-16751104);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_umbral_invasion"), 54, -11,
				-3407872);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_mind_seize"), 195, -11,
				-16750951);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_user_is_currently"), 159, 25,
				-16777216);
		this.f_96547_.m_92889_(poseStack,
				new TranslatableComponent("gui.creraces.mare_info_gui.label_inside_of_controlling"), 159, 34,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_0_ticks_toggleable"), 159,
				88, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_cooldown1"), 159, 79,
				-16777216);
		// These two lines also use their own colors instead of the body text color.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_4_1"), 159, 52, -11579212);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_smaller_is_faster"), 159, 61,
				-10066330);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_invade_the_target"), 33, 43,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_empty1"), 204, 52,
				-16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_the_mare_isnt_inside"), -110,
				70, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_a_body_of_an_entity"), -110,
				79, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.mare_info_gui.label_and_a_height_of_06"), -110,
				25, -16777216);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		// After the parent setup, turns on the setting that m_7379_ clears, then places the back
		// button under the left tablet: x = f_97735_ - 119 matches the tablet's left edge, and y =
		// f_97736_ + 178 is 7 pixels below its bottom (-29 + 200 = 171).
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		button_back = new Button(this.f_97735_ - 119, this.f_97736_ + 178, 55, 20,
				new TranslatableComponent("gui.creraces.mare_info_gui.button_back"), e -> {
					// The press is sent to the server as action 0 with the stored coordinates and
					// is also run at once on the client through handleButtonAction with the same
					// arguments, so each side carries out action 0.
					CreracesMod.PACKET_HANDLER.sendToServer(new MareInfoGUIButtonMessage(0, x, y, z));
					MareInfoGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Stores the button under a "button:" prefixed key so code holding the shared guistate map
		// can find it; m_142416_ then registers it so it is drawn and receives clicks.
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
