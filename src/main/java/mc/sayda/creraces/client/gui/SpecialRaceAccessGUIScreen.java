/*
 * Client-side screen that asks for a special race code in a single text box and offers a validate
 * button and a back button. The world, player and x, y, z come from the SpecialRaceAccessGUIMenu.
 * Each button sends a SpecialRaceAccessGUIButtonMessage with its index (back 0, validate 1) to the
 * server and also runs handleButtonAction locally. The text box is recorded in the menu's static
 * guistate map under "text:code", and each button is recorded under a "button:" key.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.SpecialRaceAccessGUIButtonMessage;
import mc.sayda.creraces.world.inventory.SpecialRaceAccessGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SpecialRaceAccessGUIScreen extends AbstractContainerScreen<SpecialRaceAccessGUIMenu> {
	private final static HashMap<String, Object> guistate = SpecialRaceAccessGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	EditBox code;
	Button button_back;
	Button button_validate;

	public SpecialRaceAccessGUIScreen(SpecialRaceAccessGUIMenu container, Inventory inventory, Component text) {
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
		// The code box is added in m_7856_ with m_7787_, not with m_142416_ like the buttons, and
		// it is drawn here explicitly after the superclass pass and before m_7025_.
		code.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// No texture is bound and nothing is blitted; this method only sets render state and then
		// resets it.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Key 256 is checked first, so it still reaches m_6915_ while the box has focus. Otherwise
		// a focused box takes every key, and its result is returned without reaching the
		// superclass.
		if (code.m_93696_())
			return code.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// Ticks the code box on each screen tick, which relies on m_7856_ having created the box
		// first.
		code.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.special_race_access_gui.label_enter_a_special_race_code"), (float) 23, (float) 10, -1);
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
		// The initializer block and both overrides keep m_94167_ in step with the box contents.
		// After m_94164_ or m_94192_ runs, an empty value gets the translated
		// gui.creraces.special_race_access_gui.code text, and any non-empty value clears it with
		// null.
		code = new EditBox(this.f_96547_, this.f_97735_ + 26, this.f_97736_ + 25, 120, 20, new TranslatableComponent("gui.creraces.special_race_access_gui.code")) {
			{
				this.m_94167_(new TranslatableComponent("gui.creraces.special_race_access_gui.code").getString());
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (this.m_94155_().isEmpty()) {
					this.m_94167_(new TranslatableComponent("gui.creraces.special_race_access_gui.code").getString());
				} else {
					this.m_94167_(null);
				}
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (this.m_94155_().isEmpty()) {
					this.m_94167_(new TranslatableComponent("gui.creraces.special_race_access_gui.code").getString());
				} else {
					this.m_94167_(null);
				}
			}
		};
		// The limit passed is 32767, which is Short.MAX_VALUE.
		code.m_94199_(32767);
		guistate.put("text:code", code);
		this.m_7787_(code);
		// At f_97735_ - 119 and f_97736_ + 178, this 55-wide button lies to the left of and below
		// the 176 by 166 panel, outside its bounds.
		button_back = new Button(this.f_97735_ - 119, this.f_97736_ + 178, 55, 20, new TranslatableComponent("gui.creraces.special_race_access_gui.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new SpecialRaceAccessGUIButtonMessage(0, x, y, z));
			SpecialRaceAccessGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
		button_validate = new Button(this.f_97735_ + 56, this.f_97736_ + 51, 65, 20, new TranslatableComponent("gui.creraces.special_race_access_gui.button_validate"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new SpecialRaceAccessGUIButtonMessage(1, x, y, z));
			SpecialRaceAccessGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_validate", button_validate);
		this.m_142416_(button_validate);
	}
}
