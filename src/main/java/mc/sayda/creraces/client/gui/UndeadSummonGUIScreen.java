/*
 * Draws a 176 by 166 container screen for UndeadSummonGUIMenu with a background texture, a live
 * preview of whatever entity ShowGhoulProcedure returns, and placeholder icons for six equipment
 * slots. The world, block position and player are copied from the menu when the screen is built.
 * They are passed to the procedures on every draw, so the preview and icons can change while the
 * screen stays open. Key 256 closes the player's container and other keys go to the superclass.
 * m_7856_ sets the keyboard-handler flag to true and m_7379_ sets it back to false.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.procedures.ShowGhoulProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnBootsProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnChestplateProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnHelmetProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnLeggingsProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnMainProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnOffProcedure;
import mc.sayda.creraces.world.inventory.UndeadSummonGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class UndeadSummonGUIScreen extends AbstractContainerScreen<UndeadSummonGUIMenu> {
	/**
	 * Static map owned by the menu class; this field points at that same map object, so entries
	 * put by either class are seen by both.
	 */
	private final static HashMap<String, Object> guistate = UndeadSummonGUIMenu.guistate;
	private final Level world;
	/**
	 * Block position the menu was opened at, read once in the constructor and never updated.
	 */
	private final int x, y, z;
	private final Player entity;

	public UndeadSummonGUIScreen(UndeadSummonGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel width and height; these match the 176 by 166 region blitted from the background
		// texture in m_7286_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		// The procedure returns an Object, and the preview is drawn only when that object is a
		// LivingEntity, so null or any other result skips it. The model is anchored at 51,73 from
		// the panel corner at scale 30. Its angles are atan of the mouse's offset from 51,23
		// divided by 40; for example, a mouse 40 pixels left of x 51 gives atan(1), about 0.785.
		if (ShowGhoulProcedure.execute(world, entity) instanceof LivingEntity livingentity)
			InventoryScreen.m_98850_(this.f_97735_ + 51, this.f_97736_ + 73, 30,
					(float) Math.atan((this.f_97735_ + 51 - mouseX) / 40.0),
					(float) Math.atan((this.f_97736_ + 23 - mouseY) / 40.0), livingentity);
		// Called after the preview, so whatever it draws lands above the model.
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// The colour and blend state set here stay active for every texture drawn below, until the
		// closing call at the end of the method.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/undead_summon_gui.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		// Each icon is a 16 by 16 texture drawn only while its procedure returns true. The armour
		// column sits at x 8 with y stepping by 18 (8, 26, 44, 62), and the two hand slots share x
		// 77 at y 44 and 62.
		if (UndeadSummonGUIReturnHelmetProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/empty_armor_slot_helmet.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 8, 0, 0, 16, 16, 16, 16);
		}

		if (UndeadSummonGUIReturnChestplateProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/empty_armor_slot_chestplate.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 26, 0, 0, 16, 16, 16, 16);
		}

		if (UndeadSummonGUIReturnLeggingsProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/empty_armor_slot_leggings.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 44, 0, 0, 16, 16, 16, 16);
		}

		if (UndeadSummonGUIReturnBootsProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/empty_armor_slot_boots.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 62, 0, 0, 16, 16, 16, 16);
		}

		if (UndeadSummonGUIReturnMainProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/empty_slot_sword.png"));
			this.m_93133_(ms, this.f_97735_ + 77, this.f_97736_ + 44, 0, 0, 16, 16, 16, 16);
		}

		if (UndeadSummonGUIReturnOffProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/empty_armor_slot_shield.png"));
			this.m_93133_(ms, this.f_97735_ + 77, this.f_97736_ + 62, 0, 0, 16, 16, 16, 16);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is consumed here: the player's container is closed, and returning true keeps the
		// superclass from handling the key again.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Only defers to the superclass; the slot procedures already run on every draw, so nothing
	 * needs refreshing here.
	 */
	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	/**
	 * Left empty, so this screen draws no text over the panel.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Sets back to false the keyboard-handler flag that m_7856_ sets to true.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
	}
}
