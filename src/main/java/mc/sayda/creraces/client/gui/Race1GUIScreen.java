/*
 * Shows a paged race selection view: a 3x3 grid of race portraits, each drawn and clickable only
 * while its Show*Procedure.execute() returns true, and a column of crystal images with text
 * labels. The constructor copies position data from the Race1GUIMenu container. m_7856_ then
 * builds the buttons and stores each one in the guistate map it shares with that menu. Every
 * button press sends a Race1GUIButtonMessage with a button index and x, y, z to the server, and
 * also runs Race1GUIButtonMessage.handleButtonAction on the client with the same values. m_7856_
 * turns a flag on f_91068_ on, and m_7379_ turns it off again.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.Race1GUIButtonMessage;
import mc.sayda.creraces.procedures.ShowDragonbornProcedure;
import mc.sayda.creraces.procedures.ShowDwarfProcedure;
import mc.sayda.creraces.procedures.ShowElementalistProcedure;
import mc.sayda.creraces.procedures.ShowFairiesProcedure;
import mc.sayda.creraces.procedures.ShowGolemProcedure;
import mc.sayda.creraces.procedures.ShowHarpyProcedure;
import mc.sayda.creraces.procedures.ShowHumanProcedure;
import mc.sayda.creraces.procedures.ShowMermaidProcedure;
import mc.sayda.creraces.procedures.ShowUndeadProcedure;
import mc.sayda.creraces.world.inventory.Race1GUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Race1GUIScreen extends AbstractContainerScreen<Race1GUIMenu> {
	/**
	 * This is the same map object as Race1GUIMenu.guistate, not a copy, so buttons put here under
	 * "button:" keys are visible to anything holding the menu's map.
	 */
	private final static HashMap<String, Object> guistate = Race1GUIMenu.guistate;
	private final Level world;
	/**
	 * Copied from the container and sent unchanged with every button message.
	 */
	private final int x, y, z;
	/**
	 * Passed to handleButtonAction for the client-side run of each button action.
	 */
	private final Player entity;
	/**
	 * The arrow buttons send indices 0 (left) and 1 (right). The nine selection icon fields send 2
	 * through 10, in field order.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon1;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon3;
	ImageButton imagebutton_selection_icon4;
	ImageButton imagebutton_selection_icon5;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon7;
	ImageButton imagebutton_selection_icon8;

	/**
	 * Copies world, position and player from the menu so the button lambdas in m_7856_ can use
	 * them. f_97726_ and f_97727_ are set to 176 by 166, and every image and button offset below
	 * is added to f_97735_ and f_97736_.
	 */
	public Race1GUIScreen(Race1GUIMenu container, Inventory inventory, Component text) {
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
		// Calls run in a fixed order: m_7333_ first, then the superclass pass, then m_7025_ with
		// the same mouse position.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// State is set once before all the images and reset by m_69461_ at the end, so an image
		// added after that reset would not get this setup.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_bg.png"));
		// The background is 181x220 at (-3, -26). The border at (-24, -47) is 225x264, which is 21
		// pixels larger on every side (181 + 2*21 = 225, 220 + 2*21 = 264), and it is drawn after
		// the background.
		this.m_93133_(ms, this.f_97735_ - 3, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
		this.m_93133_(ms, this.f_97735_ - 24, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		// The portraits form a 3x3 grid of 43x43 images, with columns at x +8, +67, +124 and rows
		// at y -20, +49, +119. The procedure that gates each image also gates the matching
		// selection button in m_7856_, so a false result hides both the image and the button.
		if (ShowHumanProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race0.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowUndeadProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race1.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowDwarfProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race2.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowDragonbornProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race3.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowHarpyProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race4.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowFairiesProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race5.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}
		if (ShowMermaidProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race6.png"));
			this.m_93133_(ms, this.f_97735_ + 8, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowElementalistProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race7.png"));
			this.m_93133_(ms, this.f_97735_ + 67, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		if (ShowGolemProcedure.execute()) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/race8.png"));
			this.m_93133_(ms, this.f_97735_ + 124, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}
		// All seven 16x16 crystals share x -114. The first six step down by 27 (-11, 16, 43, 70,
		// 97, 124), and the last sits lower at 160 after a 36-pixel gap. These y values match the
		// header label y values in m_7027_.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + -11, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_green.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + 16, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_red.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_yellow.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_blue.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_orange.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_all.png"));
		this.m_93133_(ms, this.f_97735_ + -114, this.f_97736_ + 160, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: m_6915_ is called on f_91074_ and true is returned, so
		// the superclass never sees that key. Any other key falls through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Only delegates; this screen does no per-tick work of its own.
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// Unlike m_7286_, these coordinates carry no f_97735_/f_97736_ offset. The page counter at
		// (75, 205) lies numerically between the arrow buttons, which span x -23..63 and 113..199
		// and y 184..232.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_page_counter"), 75, 205, -1);
		// Each header label (passive, primary, secondary, tertiary, quaternary, quinary, all)
		// reuses a crystal y value. Its ability label sits 9 lower, for example passive at -11
		// with ability at -2, or primary at 16 with ability1 at 25.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_passive"), -96, -11, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_primary"), -96, 16, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_ability"), -96, -2, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_secondary"), -96, 43, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_ability1"), -96, 25, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_tertiary"), -96, 70, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_ability2"), -96, 52, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_quaternary"), -96, 97, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_ability3"), -96, 79, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_quinary"), -96, 124, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_ability4"), -96, 106, -1);
		// label_all at 160 is followed by label_above at 169, in place of an ability label. The
		// last ability label, ability5 at 133, belongs to quinary at 124.
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_all"), -96, 160, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_above"), -96, 169, -1);
		this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.race_1_gui.label_ability5"), -96, 133, -1);
	}

	@Override
	public void m_7379_() {
		// Undoes m_7856_: the flag set true on f_91068_ there is set false here. This call goes
		// through Minecraft.m_91087_() rather than f_96541_.
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Set true on every m_7856_ call and set false only in m_7379_.
		this.f_96541_.f_91068_.m_90926_(true);
		// The arrow buttons are 86x48, taken from an 86x96 atlas, with 48 as the vertical offset
		// to the second frame. The left one sits at (-23, 184) and the right at (113, 184),
		// leaving a 50-pixel gap between x 63 and 113.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -23, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The same index and position go to the server and into the local
					// handleButtonAction call, so both sides must agree on what index 0 means.
					CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(0, x, y, z));
					Race1GUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// The key is fixed, so each m_7856_ run replaces the previous entry instead of adding a
		// new one.
		guistate.put("button:imagebutton_big_arrow_left", this.imagebutton_big_arrow_left);
		this.m_142416_(this.imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(1, x, y, z));
					Race1GUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", this.imagebutton_big_arrow_right);
		this.m_142416_(this.imagebutton_big_arrow_right);
		// The selection buttons are 50x64, from a 50x128 atlas with a 64 offset to the second
		// frame. Each overlaps its 43x43 portrait: this one spans x 5..55 against the portrait's
		// 8..51, and starts at y -19, one below the portrait's -20.
		this.imagebutton_selection_icon = new ImageButton(this.f_97735_ + 5, this.f_97736_ + -19, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
					// The procedure is checked again at click time, not only when drawing, so a
					// press on a hidden race's button sends no message and runs nothing locally.
					// Index 2 belongs to the human slot, and each following icon adds one.
					if (ShowHumanProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(2, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowHumanProcedure.execute()) {
					super.m_6305_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon", this.imagebutton_selection_icon);
		this.m_142416_(this.imagebutton_selection_icon);
		this.imagebutton_selection_icon1 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + -19, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon1.png"), 50, 128, e -> {
					if (ShowUndeadProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(3, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowUndeadProcedure.execute()) {
					super.m_6305_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon1", this.imagebutton_selection_icon1);
		this.m_142416_(this.imagebutton_selection_icon1);
		// This column at x +120 is 4 left of the portrait column at +124. The middle column at +63
		// is likewise 4 left of +67, while the first column is 3 left.
		this.imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + -19, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
					if (ShowDwarfProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(4, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowDwarfProcedure.execute()) {
					super.m_6305_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon2", this.imagebutton_selection_icon2);
		this.m_142416_(this.imagebutton_selection_icon2);
		// The second row starts at y +50, 69 below the first row at -19. This matches the 69-pixel
		// step between portrait rows -20 and +49.
		this.imagebutton_selection_icon3 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 50, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon3.png"), 50, 128, e -> {
					if (ShowDragonbornProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(5, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowDragonbornProcedure.execute()) {
					super.m_6305_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon3", this.imagebutton_selection_icon3);
		this.m_142416_(this.imagebutton_selection_icon3);
		this.imagebutton_selection_icon4 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 50, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon4.png"), 50, 128, e -> {
					if (ShowHarpyProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(6, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowHarpyProcedure.execute()) {
					super.m_6305_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon4", this.imagebutton_selection_icon4);
		this.m_142416_(this.imagebutton_selection_icon4);
		this.imagebutton_selection_icon5 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 50, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon5.png"), 50, 128, e -> {
					if (ShowFairiesProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(7, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowFairiesProcedure.execute()) {
					super.m_6305_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon5", this.imagebutton_selection_icon5);
		this.m_142416_(this.imagebutton_selection_icon5);
		// The third row at y +120 is 70 below the second, again one below its portrait row at
		// +119.
		this.imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 120, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
					if (ShowMermaidProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(8, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowMermaidProcedure.execute()) {
					super.m_6305_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon6", this.imagebutton_selection_icon6);
		this.m_142416_(this.imagebutton_selection_icon6);
		this.imagebutton_selection_icon7 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 120, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon7.png"), 50, 128, e -> {
					if (ShowElementalistProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(9, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowElementalistProcedure.execute()) {
					super.m_6305_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon7", this.imagebutton_selection_icon7);
		this.m_142416_(this.imagebutton_selection_icon7);
		// The last icon, index 10, is gated by ShowGolemProcedure in both its click handler and
		// its draw override, like the eight icons before it.
		this.imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 120, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
					if (ShowGolemProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race1GUIButtonMessage(10, x, y, z));
						Race1GUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
					}
				}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowGolemProcedure.execute()) {
					super.m_6305_(ms, gx, gy, ticks);
				}
			}
		};
		// Fills the last of the eleven "button:" keys that this method writes into guistate.
		guistate.put("button:imagebutton_selection_icon8", this.imagebutton_selection_icon8);
		this.m_142416_(this.imagebutton_selection_icon8);
	}
}
