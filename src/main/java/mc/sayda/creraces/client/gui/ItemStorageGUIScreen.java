/*
 * Container screen that shows values read from the player. It copies the position and player from
 * ItemStorageGUIMenu, then draws the storage background and six 8 by 8 number images. It prints a
 * title and six values from procedure classes each time its label method runs. It adds no buttons
 * and sends no packets, and it never writes to guistate.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.procedures.ADValueProcedure;
import mc.sayda.creraces.procedures.AHValueProcedure;
import mc.sayda.creraces.procedures.APValueProcedure;
import mc.sayda.creraces.procedures.CRValueProcedure;
import mc.sayda.creraces.procedures.CoinValueProcedure;
import mc.sayda.creraces.procedures.IsRaceValueProcedure;
import mc.sayda.creraces.world.inventory.ItemStorageGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ItemStorageGUIScreen extends AbstractContainerScreen<ItemStorageGUIMenu> {
	/**
	 * Static map taken from the menu and shared by all instances; this screen only holds the
	 * reference.
	 */
	private final static HashMap<String, Object> guistate = ItemStorageGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public ItemStorageGUIScreen(ItemStorageGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// m_7286_ passes each of these twice to m_93133_ for the background draw.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/item_storage_gui.png");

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
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		// Each number image is bound to slot 0 just before its draw, and the draw takes the image
		// bound last, so every bind must stay directly before its own m_93133_ call.
		RenderSystem.m_157456_(0,  new ResourceLocation("creraces:textures/screens/number_00.png"));
		// The six tiles form a grid of three columns at x+6, x+42 and x+78 (36 apart) and two rows
		// at y+22 and y+49 (27 apart).
		this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 22, 0, 0, 8, 8, 8, 8);
		RenderSystem.m_157456_(0,  new ResourceLocation("creraces:textures/screens/number_01.png"));
		this.m_93133_(ms, this.f_97735_ + 42, this.f_97736_ + 22, 0, 0, 8, 8, 8, 8);
		RenderSystem.m_157456_(0,  new ResourceLocation("creraces:textures/screens/number_02.png"));
		this.m_93133_(ms, this.f_97735_ + 78, this.f_97736_ + 22, 0, 0, 8, 8, 8, 8);
		RenderSystem.m_157456_(0,  new ResourceLocation("creraces:textures/screens/number_03.png"));
		this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 49, 0, 0, 8, 8, 8, 8);
		RenderSystem.m_157456_(0,  new ResourceLocation("creraces:textures/screens/number_04.png"));
		this.m_93133_(ms, this.f_97735_ + 42, this.f_97736_ + 49, 0, 0, 8, 8, 8, 8);
		RenderSystem.m_157456_(0,  new ResourceLocation("creraces:textures/screens/number_05.png"));
		this.m_93133_(ms, this.f_97735_ + 78, this.f_97736_ + 49, 0, 0, 8, 8, 8, 8);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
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
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.item_storage_gui.label_item_storage"), 6, 6, -12829636);
		// Values are stacked at x 114 in rows 9 apart: AD 22, AP 31, AH 40, CR 49, Coin 58. CR is
		// drawn after Coin in source yet appears above it, because only the y argument sets the
		// row.
		this.f_96547_.m_92883_(poseStack, ADValueProcedure.execute(entity), 114, 22, -3110134);
		this.f_96547_.m_92883_(poseStack, APValueProcedure.execute(entity), 114, 31, -11579212);
		this.f_96547_.m_92883_(poseStack, AHValueProcedure.execute(entity), 114, 40, -8390151);
		this.f_96547_.m_92883_(poseStack, CoinValueProcedure.execute(entity), 114, 58, -2909170);
		this.f_96547_.m_92883_(poseStack, CRValueProcedure.execute(entity), 114, 49, -3318211);
		// The race value sits at the left margin at y 71, in the same color as the title drawn at
		// 6, 6.
		this.f_96547_.m_92883_(poseStack, IsRaceValueProcedure.execute(entity), 6, 71, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// m_7856_ passes true to m_90926_ when the screen opens; this passes false again when
		// m_7379_ runs.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
	}
}
