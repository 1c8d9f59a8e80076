/*
 * Client screen for a debug panel. The constructor copies the world, a block position and the
 * player from its DebugMenuMenu. On every draw, the label pass reads many values through
 * ValueProcedure calls and prints them in columns around a 176×166 panel. m_7856_ builds six
 * buttons, five of them gated by ShowDebugOptionsProcedure both when drawn and when clicked. A
 * click sends a DebugMenuButtonMessage with the button's number and the stored x, y, z to the
 * server, and also runs handleButtonAction on the local player with the same arguments.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DebugMenuButtonMessage;
import mc.sayda.creraces.procedures.A1CDValueProcedure;
import mc.sayda.creraces.procedures.A2CDValueProcedure;
import mc.sayda.creraces.procedures.ADValueProcedure;
import mc.sayda.creraces.procedures.AHValueProcedure;
import mc.sayda.creraces.procedures.APValueProcedure;
import mc.sayda.creraces.procedures.AllowA1ValueProcedure;
import mc.sayda.creraces.procedures.AllowA2ValueProcedure;
import mc.sayda.creraces.procedures.ButtonPosValueProcedure;
import mc.sayda.creraces.procedures.CRValueProcedure;
import mc.sayda.creraces.procedures.CoinValueProcedure;
import mc.sayda.creraces.procedures.DimValueProcedure;
import mc.sayda.creraces.procedures.DxPxValueProcedure;
import mc.sayda.creraces.procedures.DyPyValueProcedure;
import mc.sayda.creraces.procedures.DzPzValueProcedure;
import mc.sayda.creraces.procedures.EnergyValueProcedure;
import mc.sayda.creraces.procedures.FactionValueProcedure;
import mc.sayda.creraces.procedures.GritValueProcedure;
import mc.sayda.creraces.procedures.HasPocketValueProcedure;
import mc.sayda.creraces.procedures.HasRaceValueProcedure;
import mc.sayda.creraces.procedures.HasSubRaceValueProcedure;
import mc.sayda.creraces.procedures.HumanCheckValueProcedure;
import mc.sayda.creraces.procedures.IsRace2ValueProcedure;
import mc.sayda.creraces.procedures.IsRaceValueProcedure;
import mc.sayda.creraces.procedures.ItemStacksValueProcedure;
import mc.sayda.creraces.procedures.KarmaValueProcedure;
import mc.sayda.creraces.procedures.ManaValueProcedure;
import mc.sayda.creraces.procedures.PCDValueProcedure;
import mc.sayda.creraces.procedures.PassiveStacksValueProcedure;
import mc.sayda.creraces.procedures.PocketSizeValueProcedure;
import mc.sayda.creraces.procedures.RaceAKeepValueProcedure;
import mc.sayda.creraces.procedures.RaceAToggleValueProcedure;
import mc.sayda.creraces.procedures.RaceOverlaysValueProcedure;
import mc.sayda.creraces.procedures.RaceRankingValueProcedure;
import mc.sayda.creraces.procedures.RaceStringValueProcedure;
import mc.sayda.creraces.procedures.RaceStyleValueProcedure;
import mc.sayda.creraces.procedures.RaceUpdateValueProcedure;
import mc.sayda.creraces.procedures.RageValueProcedure;
import mc.sayda.creraces.procedures.ResourceValueProcedure;
import mc.sayda.creraces.procedures.ShowDebugOptionsProcedure;
import mc.sayda.creraces.procedures.SizeValueProcedure;
import mc.sayda.creraces.procedures.SkillLevelValueProcedure;
import mc.sayda.creraces.procedures.SkillPointsValueProcedure;
import mc.sayda.creraces.procedures.SkillSelectValueProcedure;
import mc.sayda.creraces.procedures.SoulValueProcedure;
import mc.sayda.creraces.procedures.TotalGatesValueProcedure;
import mc.sayda.creraces.procedures.TotalPocketsValueProcedure;
import mc.sayda.creraces.procedures.TrailStateValueProcedure;
import mc.sayda.creraces.procedures.TrailValueProcedure;
import mc.sayda.creraces.procedures.UseHintsValueProcedure;
import mc.sayda.creraces.procedures.WorldStateValueProcedure;
import mc.sayda.creraces.world.inventory.DebugMenuMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DebugMenuScreen extends AbstractContainerScreen<DebugMenuMenu> {
	/**
	 * Static and the same map object as DebugMenuMenu.guistate, so every instance of this screen
	 * and the menu see the same entries. m_7856_ stores buttons under keys of the form
	 * "button:<field name>" and replaces any earlier entry each time it runs.
	 */
	private static final HashMap<String, Object> guistate = DebugMenuMenu.guistate;
	private final Level world;
	/**
	 * Position passed unchanged to every DebugMenuButtonMessage and handleButtonAction call; it is
	 * read once from the menu in the constructor and never changed.
	 */
	private final int x, y, z;
	/**
	 * The player every entity-based ValueProcedure reads from and that handleButtonAction runs
	 * against on this side.
	 */
	private final Player entity;
	Button button_cdreset;
	Button button_rankup;
	Button button_legacy;
	Button button_points;
	Button button_ptreset;
	Button button_back;

	public DebugMenuScreen(DebugMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// m_7286_ passes these same two fields as both size pairs of its m_93133_ call, so
		// changing them also changes how much of debug_menu.png is used.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/debug_menu.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ is called before super.m_6305_ and m_7025_ after it, so whatever each draws is
		// layered in that order.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The static texture is passed with index 0 ahead of the m_93133_ call that draws it at
		// the panel origin (f_97735_, f_97736_).
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the escape key
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true keeps key 256 from reaching super.m_7933_; every other key falls
			// through to it.
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// Coordinates are relative to the panel. Columns sit at x = 6 inside it, x = 186 just past
		// its 176-pixel width and x = -110 to its left. Rows step by 9, for example -2, 7, 16, 25,
		// 34 in the x = 186 column, so a new row belongs 9 below its neighbour. Every procedure is
		// called again on each frame, so the values shown follow changes without reopening.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.debug_menu.label_the_debug_menu"), 49, -20, -1);
		this.f_96547_.m_92883_(ms, ADValueProcedure.execute(entity), 186, -2, -3110134);
		this.f_96547_.m_92883_(ms, APValueProcedure.execute(entity), 186, 7, -11579212);
		this.f_96547_.m_92883_(ms, CRValueProcedure.execute(entity), 186, 25, -3318211);
		this.f_96547_.m_92883_(ms, AHValueProcedure.execute(entity), 186, 16, -8390151);
		this.f_96547_.m_92883_(ms, CoinValueProcedure.execute(entity), 186, 34, -2909170);
		this.f_96547_.m_92883_(ms, IsRaceValueProcedure.execute(entity), 6, 7, -12829636);
		this.f_96547_.m_92883_(ms, ManaValueProcedure.execute(entity), 186, 61, -14588450);
		this.f_96547_.m_92883_(ms, RageValueProcedure.execute(entity), 186, 70, -3268575);
		this.f_96547_.m_92883_(ms, EnergyValueProcedure.execute(entity), 186, 79, -1842135);
		this.f_96547_.m_92883_(ms, GritValueProcedure.execute(entity), 186, 88, -3355444);
		// Dim is placed off the column grid, at x = -62, y = 196, below the button rows.
		this.f_96547_.m_92883_(ms, DimValueProcedure.execute(entity), -62, 196, -6736897);
		this.f_96547_.m_92883_(ms, IsRace2ValueProcedure.execute(entity), 186, 142, -1);
		this.f_96547_.m_92883_(ms, HasRaceValueProcedure.execute(entity), -110, 151, -1);
		this.f_96547_.m_92883_(ms, HasSubRaceValueProcedure.execute(entity), -110, 160, -1);
		this.f_96547_.m_92883_(ms, DxPxValueProcedure.execute(entity), 186, 106, -1);
		this.f_96547_.m_92883_(ms, DyPyValueProcedure.execute(entity), 186, 115, -1);
		this.f_96547_.m_92883_(ms, DzPzValueProcedure.execute(entity), 186, 124, -1);
		this.f_96547_.m_92883_(ms, RaceAToggleValueProcedure.execute(entity), 6, 25, -12829636);
		this.f_96547_.m_92883_(ms, RaceRankingValueProcedure.execute(entity), 6, 61, -12829636);
		this.f_96547_.m_92883_(ms, FactionValueProcedure.execute(entity), 6, 79, -12829636);
		this.f_96547_.m_92883_(ms, KarmaValueProcedure.execute(entity), 6, 52, -12829636);
		this.f_96547_.m_92883_(ms, ItemStacksValueProcedure.execute(entity), 6, 97, -12829636);
		this.f_96547_.m_92883_(ms, RaceStringValueProcedure.execute(entity), 6, 88, -12829636);
		this.f_96547_.m_92883_(ms, SkillPointsValueProcedure.execute(entity), 186, 43, -1);
		this.f_96547_.m_92883_(ms, RaceOverlaysValueProcedure.execute(entity), 6, 106, -12829636);
		this.f_96547_.m_92883_(ms, PassiveStacksValueProcedure.execute(entity), 6, 124, -12829636);
		this.f_96547_.m_92883_(ms, RaceAKeepValueProcedure.execute(entity), 6, 34, -12829636);
		this.f_96547_.m_92883_(ms, PCDValueProcedure.execute(entity), 6, 133, -12829636);
		this.f_96547_.m_92883_(ms, A1CDValueProcedure.execute(entity), 6, 142, -12829636);
		this.f_96547_.m_92883_(ms, A2CDValueProcedure.execute(entity), 6, 151, -12829636);
		this.f_96547_.m_92883_(ms, SkillLevelValueProcedure.execute(entity), 186, 151, -1);
		this.f_96547_.m_92883_(ms, RaceStyleValueProcedure.execute(entity), 6, 70, -12829636);
		// TotalPockets, TotalGates, AllowA1, AllowA2 and WorldState read from world rather than
		// entity. They fill the x = -110 column from row -20 to row 16, under the label_global
		// heading drawn at (-119, -29).
		this.f_96547_.m_92883_(ms, TotalPocketsValueProcedure.execute(world), -110, -11, -1);
		this.f_96547_.m_92883_(ms, HasPocketValueProcedure.execute(entity), -110, 106, -1);
		this.f_96547_.m_92883_(ms, TotalGatesValueProcedure.execute(world), -110, -20, -1);
		this.f_96547_.m_92883_(ms, ResourceValueProcedure.execute(entity), 6, 16, -12829636);
		this.f_96547_.m_92883_(ms, SoulValueProcedure.execute(entity), 186, -20, -16729089);
		this.f_96547_.m_92883_(ms, SkillSelectValueProcedure.execute(entity), -110, 61, -1);
		this.f_96547_.m_92883_(ms, PocketSizeValueProcedure.execute(entity), -110, 115, -1);
		this.f_96547_.m_92883_(ms, TrailStateValueProcedure.execute(entity), -110, 88, -1);
		this.f_96547_.m_92883_(ms, TrailValueProcedure.execute(entity), -110, 79, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.debug_menu.label_global"), -119, -29, -1);
		// label_misc at y = 34 heads the entity values in the x = -110 column, which run from row
		// 43 (UseHints) to row 160 (HasSubRace).
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.debug_menu.label_misc"), -119, 34, -1);
		this.f_96547_.m_92883_(ms, ButtonPosValueProcedure.execute(entity), -110, 52, -1);
		this.f_96547_.m_92883_(ms, UseHintsValueProcedure.execute(entity), -110, 43, -1);
		this.f_96547_.m_92883_(ms, HumanCheckValueProcedure.execute(entity), -110, 142, -1);
		this.f_96547_.m_92883_(ms, RaceUpdateValueProcedure.execute(entity), -110, 133, -1);
		// Size sits at y = 169, the same row as the gated buttons, just right of button_rankup,
		// which ends at x = 176 + 45 = 221.
		this.f_96547_.m_92883_(ms, SizeValueProcedure.execute(entity), 231, 169, -1);
		this.f_96547_.m_92883_(ms, AllowA1ValueProcedure.execute(world), -110, -2, -1);
		this.f_96547_.m_92883_(ms, AllowA2ValueProcedure.execute(world), -110, 7, -1);
		this.f_96547_.m_92883_(ms, WorldStateValueProcedure.execute(world), -110, 16, -1);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) call made in m_7856_; keep the two calls matched.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// the debug buttons are only drawn and active while debug options are shown
		button_cdreset = new Button(this.f_97735_ + 122, this.f_97736_ + 169, 45, 20, new TranslatableComponent("gui.creraces.debug_menu.button_cdreset"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				// The action goes to the server, and then the same handleButtonAction runs locally
				// on the client's player, so both sides apply action 0 with the same coordinates.
				// The number is all that tells the actions apart, so renumbering a button changes
				// what it does.
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(0, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		// Because this is DebugMenuMenu's map, code holding the menu side can look this button up
		// by its key.
		guistate.put("button:button_cdreset", button_cdreset);
		this.m_142416_(button_cdreset);
		// Action 1. It starts at x + 176, exactly at the panel's right edge.
		button_rankup = new Button(this.f_97735_ + 176, this.f_97736_ + 169, 45, 20, new TranslatableComponent("gui.creraces.debug_menu.button_rankup"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(1, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_rankup", button_rankup);
		this.m_142416_(button_rankup);
		// Action 2. It is 54 wide rather than 45 and spans 59 to 113, between button_ptreset (5 to
		// 50) and button_cdreset (122 to 167).
		button_legacy = new Button(this.f_97735_ + 59, this.f_97736_ + 169, 54, 20, new TranslatableComponent("gui.creraces.debug_menu.button_legacy"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(2, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_legacy", button_legacy);
		this.m_142416_(button_legacy);
		// Action 3. It spans -48 to -3, entirely left of the panel.
		button_points = new Button(this.f_97735_ - 48, this.f_97736_ + 169, 45, 20, new TranslatableComponent("gui.creraces.debug_menu.button_points"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(3, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_points", button_points);
		this.m_142416_(button_points);
		// Action 4, with the same gating on drawing and clicking as actions 0 to 3.
		button_ptreset = new Button(this.f_97735_ + 5, this.f_97736_ + 169, 45, 20, new TranslatableComponent("gui.creraces.debug_menu.button_ptreset"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(4, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_ptreset", button_ptreset);
		this.m_142416_(button_ptreset);
		// Action 5 is the only one with no ShowDebugOptionsProcedure check and no render override,
		// so it is always drawn and always sends. It sits at y + 178, 9 below the gated row, in
		// the x = -119 column used by the global and misc headings.
		button_back = new Button(this.f_97735_ - 119, this.f_97736_ + 178, 56, 20, new TranslatableComponent("gui.creraces.debug_menu.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(5, x, y, z));
			DebugMenuButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
