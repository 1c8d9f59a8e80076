/*
 * Shows a three-panel guide page for the runic altar. m_7286_ lays out three stone-tablet textures
 * side by side plus an altar picture, m_7027_ writes translated lines into three columns over
 * them, and m_7856_ adds a single back button. The block position x, y, z and the player are
 * copied from the menu in the constructor and reused by that button. The button sends a
 * RunicAltarGuideButtonMessage with id 0 to the server and also runs handleButtonAction locally
 * with the same values. It is stored in the static guistate map taken from RunicAltarGuideMenu, so
 * every instance of this screen writes to that same map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RunicAltarGuideButtonMessage;
import mc.sayda.creraces.world.inventory.RunicAltarGuideMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RunicAltarGuideScreen extends AbstractContainerScreen<RunicAltarGuideMenu> {
	/**
	 * Static map owned by RunicAltarGuideMenu and shared by every instance of this screen; here it
	 * is only written to, under the key "button:button_back".
	 */
	private static final HashMap<String, Object> guistate = RunicAltarGuideMenu.guistate;
	private final Level world;
	/**
	 * Block position copied once from the menu and passed unchanged both in the back button's
	 * message and in its local handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_back;

	/**
	 * Copies world, position and player from the container, then fixes f_97726_ and f_97727_ at
	 * 176 and 166; the placement in m_7286_ uses its own literal sizes rather than these two
	 * fields.
	 */
	public RunicAltarGuideScreen(RunicAltarGuideMenu container, Inventory inventory, Component text) {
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
		// Call order matters: m_7333_ runs before the superclass call and m_7025_ after it, each
		// given the same pose stack and mouse position.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// This setup runs before any texture is bound, and the closing m_69461_ call comes only
		// after the last m_93133_ call.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Each path is bound to slot 0 just before its m_93133_ call, so the call that follows
		// uses that image; the same tablet path is rebound for each of the three copies.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// The three 151x200 tablets sit at x offsets +132, +6 and -119 from f_97735_, all 29 above
		// f_97736_. Neighbours are 126 and 125 apart, so each overlaps the next by 25 or 26
		// pixels, together spanning -119 to +283. They go right to left, so the left copy comes
		// after its right neighbour.
		this.m_93133_(ms, this.f_97735_ + 132, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ - 119, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/runic_altar_image.png"));
		// Altar picture of 103x86 at +37, +41, which keeps it inside the middle tablet's
		// horizontal span of +6 to +157 (it ends at +140).
		this.m_93133_(ms, this.f_97735_ + 37, this.f_97736_ + 41, 0, 0, 103, 86, 103, 86);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here and reports true after calling m_6915_ on
		// f_96541_.f_91074_, so the superclass never receives it; every other key falls through to
		// super.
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
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// Three text columns: x values -110, 33 and 159 each sit a fixed distance right of the
		// tablet offsets -119, 6 and 132 used in m_7286_. Rows within a column step by 9 from y =
		// -20, where the headings sit, with the title alone at x = -83.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_the_runic_altar"),
				-83, -20, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_empty"), -110, -2,
				-16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_usage"), -110, -2,
				-16777216);
		this.f_96547_.m_92889_(ms,
				new TranslatableComponent("gui.creraces.runic_altar_guide.label_the_runic_altar_is_used"), -110, 7,
				-16777216);
		this.f_96547_.m_92889_(ms,
				new TranslatableComponent("gui.creraces.runic_altar_guide.label_to_make_different_kind"), -110, 16,
				-16777216);
		this.f_96547_.m_92889_(ms,
				new TranslatableComponent("gui.creraces.runic_altar_guide.label_of_things_like_runes"), -110, 25,
				-16777216);
		this.f_96547_.m_92889_(ms,
				new TranslatableComponent("gui.creraces.runic_altar_guide.label_weapons_tools_and_other"), -110, 34,
				-16777216);
		this.f_96547_.m_92889_(ms,
				new TranslatableComponent("gui.creraces.runic_altar_guide.label_things_that_are_to_big"), -110, 43,
				-16777216);
		this.f_96547_.m_92889_(ms,
				new TranslatableComponent("gui.creraces.runic_altar_guide.label_or_special_for_the"), -110, 52,
				-16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_crafting_table"),
				-110, 61, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_setup"), 33, -20,
				-16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_put_the_runic_altar"),
				33, -11, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_in_the_middle_and"),
				33, -2, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_then_place_4_runic"),
				33, 7, -16777216);
		this.f_96547_.m_92889_(ms,
				new TranslatableComponent("gui.creraces.runic_altar_guide.label_pillars_surrounding"), 33, 16,
				-16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_it_as_shown_below"),
				33, 25, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_activation"), 159,
				-20, -16777216);
		this.f_96547_.m_92889_(ms,
				new TranslatableComponent("gui.creraces.runic_altar_guide.label_to_use_the_runic_altar"), 159, -11,
				-16777216);
		this.f_96547_.m_92889_(ms,
				new TranslatableComponent("gui.creraces.runic_altar_guide.label_you_need_to_make_sure"), 159, -2,
				-16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_empty1"), 159, 25,
				-16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_all_the_pillars_are"),
				159, 7, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_filled_with_lapis"),
				159, 16, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_rightclick_the_bottom"),
				159, 25, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_part_of_the_pillar_to"),
				159, 34, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_access_the_pillar_gui"),
				159, 43, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_if_the_pillars_are_in"),
				159, 52, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_their_correct_spots"),
				159, 61, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_you_should_hear_a_bell"),
				159, 70, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_when_rightclicking"),
				159, 79, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_the_altar_causing_it"),
				159, 88, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_to_light_up_showing"),
				159, 97, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_that_its_activated"),
				159, 106, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_follow_the_recipes_in"),
				159, 115, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_the_runes_section_in"),
				159, 124, -16777216);
		// Vertical order comes from the y values, not call order: this line at 142 lands below the
		// next call's line at 133.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_start_making_stuff"),
				159, 142, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_this_same_book_to"),
				159, 133, -16777216);
		// Middle-column lines resume at y 133; read by y the order is the next call (133), the one
		// after (142), then this one (151).
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_its_rightclicked"),
				33, 151, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_the_runic_altar_will"),
				33, 133, -16777216);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.runic_altar_guide.label_only_activate_once"),
				33, 142, -16777216);
	}

	/**
	 * Runs the superclass first, then passes false to m_90926_, pairing with the true set in
	 * m_7856_.
	 */
	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		// Superclass setup runs first. Because a new button is built on every call, the guistate
		// entry is replaced each time and holds the latest instance.
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The 55x20 button sits at x offset -119, the same offset as the left tablet, and at +178,
		// below the tablets' top of -29.
		this.button_back = new Button(this.f_97735_ - 119, this.f_97736_ + 178, 55, 20,
				new TranslatableComponent("gui.creraces.runic_altar_guide.button_back"), e -> {
					// The server message goes out first, then the same handler runs here with the
					// same id 0 and position plus the local player, so the action is triggered on
					// both sides.
					CreracesMod.PACKET_HANDLER.sendToServer(new RunicAltarGuideButtonMessage(0, x, y, z));
					RunicAltarGuideButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
