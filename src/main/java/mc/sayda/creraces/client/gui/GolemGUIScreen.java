/*
 * Shows a skill panel for the player: a wide background, a splash image, an icon, five buttons on
 * the right and text lines. The text includes values from FullSkillPointsValueProcedure and the
 * four SkillNLevelValueProcedure classes, called with the player on every m_7027_ pass, so they
 * are read fresh whenever labels are drawn. Four buttons send ids 0 to 3 with x, y and z to the
 * server and run GolemGUIButtonMessage.handleButtonAction locally with the same id; button_empty
 * does nothing. As in the other screens, m_7856_ registers the buttons in the guistate map shared
 * with GolemGUIMenu and sets the m_90926_ flag that m_7379_ clears.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.GolemGUIButtonMessage;
import mc.sayda.creraces.procedures.FullSkillPointsValueProcedure;
import mc.sayda.creraces.procedures.Skill1LevelValueProcedure;
import mc.sayda.creraces.procedures.Skill2LevelValueProcedure;
import mc.sayda.creraces.procedures.Skill3LevelValueProcedure;
import mc.sayda.creraces.procedures.Skill4LevelValueProcedure;
import mc.sayda.creraces.world.inventory.GolemGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GolemGUIScreen extends AbstractContainerScreen<GolemGUIMenu> {
	private static final HashMap<String, Object> guistate = GolemGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_defense;
	Button button_strength;
	Button button_agility;
	Button button_health;
	Button button_empty;

	public GolemGUIScreen(GolemGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// m_7286_ passes these two values as both the drawn size and the texture size of
		// golem_gui.png, so changing them changes how that image is drawn.
		this.f_97726_ = 276;
		this.f_97727_ = 166;
	}

	/**
	 * This location is built once and reused on every draw, unlike the other images, which create
	 * a new ResourceLocation each pass.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/golem_gui.png");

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
		// The order sets the layering: the background goes first, the 200-pixel splash starting at
		// (-15, -47) goes over it, and the 32-pixel icon at (-28, 16) goes on top.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/golem_splash_half.png"));
		this.m_93133_(ms, this.f_97735_ - 15, this.f_97736_ - 47, 0, 0, 200, 200, 200, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/gui_ex_l.png"));
		this.m_93133_(ms, this.f_97735_ - 28, this.f_97736_ + 16, 0, 0, 32, 32, 32, 32);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is GLFW's Escape key. Returning true keeps the parent from also handling it.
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
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.golem_gui.label_golem_tablet"), 177, 9, -12829636);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.golem_gui.label_250_500_1000_2000"), 128, 169, -1);
		// The total is drawn as a plain value on row 169, the same row as the label placed at x
		// 128.
		this.f_96547_.m_92883_(poseStack, FullSkillPointsValueProcedure.execute(entity), 2, 169, -1);
		// The values at x 250 sit just right of the buttons, which span 173 to 245. Each value's y
		// is 7 below a button row: 32 matches strength at 25, 59 defense, 86 health, 113 agility,
		// and label_skill5 at 140 matches button_empty at 133. The colour -12829636 is 0xFF3C3C3C
		// in ARGB.
		this.f_96547_.m_92883_(poseStack, Skill1LevelValueProcedure.execute(entity), 250, 32, -12829636);
		this.f_96547_.m_92883_(poseStack, Skill2LevelValueProcedure.execute(entity), 250, 59, -12829636);
		this.f_96547_.m_92883_(poseStack, Skill3LevelValueProcedure.execute(entity), 250, 86, -12829636);
		this.f_96547_.m_92883_(poseStack, Skill4LevelValueProcedure.execute(entity), 250, 113, -12829636);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.golem_gui.label_core"), -25, 7, -1);
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.creraces.golem_gui.label_skill5"), 250, 140, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This clears the flag that m_7856_ set when the screen was built.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// From top to bottom the buttons are strength (id 1), defense (0), health (3) and agility
		// (2), so an id does not follow its position; keep each id with its field when moving
		// buttons.
		button_defense = new Button(this.f_97735_ + 173, this.f_97736_ + 52, 72, 20, new TranslatableComponent("gui.creraces.golem_gui.button_defense"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(0, x, y, z));
			// The packet goes to the server first, then the same id runs locally, so both sides
			// handle the click.
			GolemGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:button_defense", button_defense);
		this.m_142416_(button_defense);
		button_strength = new Button(this.f_97735_ + 173, this.f_97736_ + 25, 72, 20, new TranslatableComponent("gui.creraces.golem_gui.button_strength"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(1, x, y, z));
			GolemGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_strength", button_strength);
		this.m_142416_(button_strength);
		button_agility = new Button(this.f_97735_ + 173, this.f_97736_ + 106, 72, 20, new TranslatableComponent("gui.creraces.golem_gui.button_agility"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(2, x, y, z));
			GolemGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_agility", button_agility);
		this.m_142416_(button_agility);
		button_health = new Button(this.f_97735_ + 173, this.f_97736_ + 79, 72, 20, new TranslatableComponent("gui.creraces.golem_gui.button_health"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(3, x, y, z));
			GolemGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:button_health", button_health);
		this.m_142416_(button_health);
		// The handler is empty, so this button sends no packet and runs no action.
		button_empty = new Button(this.f_97735_ + 173, this.f_97736_ + 133, 72, 20, new TranslatableComponent("gui.creraces.golem_gui.button_empty"), e -> {
		});
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
	}
}
