/*
 * Client screen for a conversion shop. It copies the block position and player from its
 * ConvertShopGUIMenu, paints two textures with fixed translated labels, and adds three buttons.
 * Each click sends a ConvertShopGUIButtonMessage to the server, carrying id 0, 1 or 2 and the
 * stored x, y and z. The same handler also runs locally with the same arguments. The coin and
 * skill readouts are recomputed from the player on every label pass, and the buttons are also
 * published in a static map shared with the menu class.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ConvertShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.procedures.SkillValueProcedure;
import mc.sayda.creraces.world.inventory.ConvertShopGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ConvertShopGUIScreen extends AbstractContainerScreen<ConvertShopGUIMenu> {
	/**
	 * The map is static and comes from the menu class, so every instance of this screen and the
	 * menu see the same map. Each run of m_7856_ overwrites the button entries, because
	 * HashMap.put replaces an existing key.
	 */
	private final static HashMap<String, Object> guistate = ConvertShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_type;
	Button button_back;
	Button button_cvt;

	public ConvertShopGUIScreen(ConvertShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		// The position is read once from the container, and every button message later carries
		// these values unchanged.
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 matches the region drawn from the first texture in m_7286_, so the panel size
		// and its background agree.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// These calls paint in order, each drawing over the one before, so m_7333_ ends up
		// underneath and m_7025_ on top of everything super draws.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_shop_gui.png"));
		m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		// Binding slot 0 again replaces the first texture. This 128-square image is drawn 39 right
		// of and 26 above the panel origin, so its top 26 pixels overhang the panel.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		m_93133_(ms, this.f_97735_ + 39, this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW key code for Escape. It is consumed here by calling m_6915_ and
		// returning true, so the superclass never sees that key.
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
		// The rows at y -11 and -2 sit above the panel, inside the part of the second texture that
		// starts at y -26.
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.convert_shop_gui.label_conversion_type"), 51, -11, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.convert_shop_gui.label_stats"), 51, 16, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.convert_shop_gui.label_convert_200_coins"), 51, 25, -3355444);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.convert_shop_gui.label_skillpoints"), 51, -2, -3355444);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.convert_shop_gui.label_to_100_skillpoints"), 51, 34, -3355444);
		// Both values are recomputed from the player every time the labels are drawn, so they
		// follow the current state with no caching. They share row 62, at x 44 and 105.
		this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(entity), 44, 62, -12829636);
		this.f_96547_.m_92883_(poseStack, SkillValueProcedure.execute(entity), 105, 62, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This undoes the true passed in m_7856_, so that setting lasts only while this screen is
		// open.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Ids 0, 1 and 2 must match the ids the message handler acts on. The screen order from top
		// to bottom is type (y 7), cvt (y 29), back (y 52), which is not the id order.
		button_type = new Button(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20,
				new TranslatableComponent("gui.creraces.convert_shop_gui.button_type"), e -> {
					// The packet goes to the server and the same handler runs at once on the
					// client with identical arguments, so one click acts on both sides.
					CreracesMod.PACKET_HANDLER.sendToServer(new ConvertShopGUIButtonMessage(0, x, y, z));
					ConvertShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:button_type", button_type);
		this.m_142416_(button_type);

		button_back = new Button(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20,
				new TranslatableComponent("gui.creraces.convert_shop_gui.button_back"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new ConvertShopGUIButtonMessage(1, x, y, z));
					ConvertShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);

		button_cvt = new Button(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20,
				new TranslatableComponent("gui.creraces.convert_shop_gui.button_cvt"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new ConvertShopGUIButtonMessage(2, x, y, z));
					ConvertShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:button_cvt", button_cvt);
		this.m_142416_(button_cvt);
	}
}
