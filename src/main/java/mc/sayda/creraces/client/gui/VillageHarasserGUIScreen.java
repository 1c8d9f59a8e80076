/*
 * Shows a 176 by 116 status panel for VillageHarasserGUIMenu, made of one background texture and a
 * single line of text. The text comes from VillageHarasserSetStatusProcedure, using the world and
 * the block position the menu was opened at. It is fetched again on every label pass, so it
 * follows changes while the screen is open. The screen has no buttons. Key 256 closes the
 * container, and m_7856_ and m_7379_ set and clear the same keyboard-handler flag.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.procedures.VillageHarasserSetStatusProcedure;
import mc.sayda.creraces.world.inventory.VillageHarasserGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class VillageHarasserGUIScreen extends AbstractContainerScreen<VillageHarasserGUIMenu> {
	private final static HashMap<String, Object> guistate = VillageHarasserGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public VillageHarasserGUIScreen(VillageHarasserGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 116;
	}

	/**
	 * Created once per class and reused on every background draw.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/village_harasser_gui.png");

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
		RenderSystem.m_157456_(0, texture);
		// The width and height fields serve as both the drawn size and the texture size, so the
		// full 176 by 116 image is drawn one-to-one at the panel corner.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 closes the player's container and is reported as handled, and any other key
		// falls through to the superclass.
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
		// The status string is drawn at 19,13 from the panel corner and is recomputed from world,
		// x, y and z each time labels are drawn.
		this.f_96547_.m_92883_(poseStack, VillageHarasserSetStatusProcedure.execute(world, x, y, z), 19, 13, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Clears the keyboard-handler flag that m_7856_ sets.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
	}
}
