/*
 * Draws a fixed panel and a column of six buttons whose clicks are relayed to
 * DwarfBlueprintGUIButtonMessage. The panel is two overlapping tablet images and a ring of icons.
 * The constructor copies the block position and player from the menu. m_7856_ builds the buttons
 * and registers each one in the guistate map shared with DwarfBlueprintGUIMenu. Four buttons send
 * an id from 1 to 4 with x, y and z to the server and run the same action locally; the other two
 * do nothing. m_7856_ sets the m_90926_ flag to true and m_7379_ sets it back to false, so the two
 * must stay paired.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DwarfBlueprintGUIButtonMessage;
import mc.sayda.creraces.world.inventory.DwarfBlueprintGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DwarfBlueprintGUIScreen extends AbstractContainerScreen<DwarfBlueprintGUIMenu> {
	/**
	 * This is the same static map object the menu holds, so every screen instance and the menu see
	 * the same entries; each m_7856_ run overwrites the "button:..." keys with its new Button
	 * objects.
	 */
	private static final HashMap<String, Object> guistate = DwarfBlueprintGUIMenu.guistate;
	private final Level world;
	/**
	 * The button lambdas capture these coordinates and forward them unchanged in every message and
	 * every local action.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_empty;
	Button button_monolith;
	Button button_exit;
	Button button_landmine;
	Button button_empty1;
	Button button_empty2;

	public DwarfBlueprintGUIScreen(DwarfBlueprintGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * The parent's drawing happens between m_7333_ and m_7025_, so whatever m_7333_ paints lies
	 * under the panel and whatever m_7025_ paints lies over it.
	 */
	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// The tint is reset to white at full alpha, and m_69478_ with m_69453_ opens a blended
		// section that m_69461_ closes after the last image.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// In each call the drawn size equals the texture size in the last two arguments, so the
		// image appears whole at 1:1. The 151-pixel tablets start at -38 and +60, so they overlap
		// by 53 pixels (-38 + 151 = 113, and 113 - 60 = 53), and the second one covers the
		// overlap.
		this.m_93133_(ms, this.f_97735_ - 38, this.f_97736_ - 20, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 60, this.f_97736_ - 20, 0, 0, 151, 200, 151, 200);

		// Eight 26-pixel icons ring the big icon at (123, 52), whose centre is (136, 65). For
		// example, the icon at (123, 7) centres 45 pixels above it and the one at (78, 52) centres
		// 45 pixels to its left.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 87, this.f_97736_ + 16, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 159, this.f_97736_ + 16, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 123, this.f_97736_ + 7, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 168, this.f_97736_ + 52, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 159, this.f_97736_ + 88, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 123, this.f_97736_ + 97, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 87, this.f_97736_ + 88, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 78, this.f_97736_ + 52, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_big.png"));
		this.m_93133_(ms, this.f_97735_ + 123, this.f_97736_ + 52, 0, 0, 26, 26, 26, 26);
		RenderSystem.m_69461_();
	}

	/**
	 * Key code 256 is GLFW's Escape. It closes through the player's m_6915_ and returns true, so
	 * the parent never sees that key; every other key falls through to super.
	 */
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

	/**
	 * Unlike the textures and buttons, these coordinates are not offset by f_97735_ and f_97736_.
	 * The colour -16777216 is 0xFF000000, opaque black in ARGB.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.dwarf_blueprint_gui.label_blueprints"), -13, -9, -16777216);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.dwarf_blueprint_gui.label_the_crafting_space"), 87, -11, -16777216);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	/**
	 * Each run makes fresh Button objects and replaces their guistate entries, so nothing carries
	 * over from an earlier run.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The buttons form one column 81 pixels wide at x offset -29, stepping 27 pixels down from
		// 7 to 115, with exit set apart at 151. This button and button_empty2 have empty handlers,
		// so they send nothing.
		button_empty = new Button(this.f_97735_ - 29, this.f_97736_ + 7, 81, 20, new TranslatableComponent("gui.creraces.dwarf_blueprint_gui.button_empty"), e -> {
		});
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_monolith = new Button(this.f_97735_ - 29, this.f_97736_ + 34, 81, 20, new TranslatableComponent("gui.creraces.dwarf_blueprint_gui.button_monolith"), e -> {
			// The packet goes to the server first, then the same id runs on this side through
			// handleButtonAction, so both sides act on one click.
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(1, x, y, z));
			DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_monolith", button_monolith);
		this.m_142416_(button_monolith);
		button_exit = new Button(this.f_97735_ - 29, this.f_97736_ + 151, 81, 20, new TranslatableComponent("gui.creraces.dwarf_blueprint_gui.button_exit"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(2, x, y, z));
			DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_exit", button_exit);
		this.m_142416_(button_exit);
		button_landmine = new Button(this.f_97735_ - 29, this.f_97736_ + 61, 81, 20, new TranslatableComponent("gui.creraces.dwarf_blueprint_gui.button_landmine"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(3, x, y, z));
			DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:button_landmine", button_landmine);
		this.m_142416_(button_landmine);
		button_empty1 = new Button(this.f_97735_ - 29, this.f_97736_ + 88, 81, 20, new TranslatableComponent("gui.creraces.dwarf_blueprint_gui.button_empty1"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(4, x, y, z));
			DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		button_empty2 = new Button(this.f_97735_ - 29, this.f_97736_ + 115, 81, 20, new TranslatableComponent("gui.creraces.dwarf_blueprint_gui.button_empty2"), e -> {
		});
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
	}
}
