/*
 * Drives menus and screens through a TestWorld. Each test opens a menu by using an item or a
 * block, then presses named buttons through a menu class's static guistate map or moves stacks
 * with clickSlot and shiftClick. It then checks the player's variables, inventory, position, chat
 * or the world. Slot numbers are menu indices, so a menu's own slots come first and the hotbar is
 * reached through hotbar1. Each TestWorld is closed by try-with-resources when its test ends.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;

import mc.sayda.creraces.client.gui.GolemGUIScreen;
import mc.sayda.creraces.client.gui.RatDenMenuScreen;
import mc.sayda.creraces.configuration.CustomRacesConfiguration;
import mc.sayda.creraces.entity.Ghoul2Entity;
import mc.sayda.creraces.entity.KitsuneBlackEntity;
import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.init.CreracesModKeyMappings;
import mc.sayda.creraces.network.CreracesModVariables.MapVariables;
import mc.sayda.creraces.network.DebugMenuButtonMessage;
import mc.sayda.creraces.network.ServerConfigMenuButtonMessage;
import mc.sayda.creraces.world.inventory.ConvertShopGUIMenu;
import mc.sayda.creraces.world.inventory.CrystalRoseShopGUIMenu;
import mc.sayda.creraces.world.inventory.DebugMenuMenu;
import mc.sayda.creraces.world.inventory.GolemGUIMenu;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;
import mc.sayda.creraces.world.inventory.ItemShopGUIMenu;
import mc.sayda.creraces.world.inventory.MenuGUIMenu;
import mc.sayda.creraces.world.inventory.MirrorGUIMenu;
import mc.sayda.creraces.world.inventory.PlasmaWandShopGUIMenu;
import mc.sayda.creraces.world.inventory.Race1GUIMenu;
import mc.sayda.creraces.world.inventory.RatDenMenuMenu;
import mc.sayda.creraces.world.inventory.ReconvertShopGUIMenu;
import mc.sayda.creraces.world.inventory.ServerConfigMenuMenu;
import mc.sayda.creraces.world.inventory.SpecialRaceAccessGUIMenu;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

class ScreensTest {
	/** The player picks up what a menu slot holds, or puts down what it carries there, as the server applies the click. */
	private static void clickSlot(TestWorld world, int slot) {
		// Button 0 with PICKUP goes through the open menu's m_150399_, so a click on an own slot
		// also fires that menu's slot procedure.
		world.player.f_36096_.m_150399_(slot, 0, ClickType.PICKUP, world.player);
	}

	/** The player shift-clicks a menu slot; the server must be done with it within seconds. */
	private static void shiftClick(TestWorld world, int slot) {
		// The timeout is preemptive, so a quick move that never ends fails the test after 5
		// seconds instead of hanging the run.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> world.player.f_36096_.m_150399_(slot, 0, ClickType.QUICK_MOVE, world.player));
	}

	/** Menu index of hotbar slot 1, after a menu's own slots and the 27 of the inventory. */
	private static int hotbar1(int ownSlots) {
		// Example: the golem menu's one own slot gives 1+27+1 = 29, which shows inventory index 1;
		// six own slots give 34.
		return ownSlots + 27 + 1;
	}

	private static long count(TestWorld world, ItemStack item) {
		// Only the items are compared, so the size of the given stack does not matter; the result
		// sums m_41613_ over matching stacks in f_35974_.
		return world.player.m_150109_().f_35974_.stream().filter(stack -> stack.m_41720_() == item.m_41720_()).mapToInt(ItemStack::m_41613_).sum();
	}

	@Test
	void theShopSellsWhatCoinsPayForAndNothingElse() {
		try (TestWorld world = new TestWorld()) {
			world.vars().Coins = 1400;
			ItemsTest.use(world, new ItemStack(CreracesModItems.ITEM_SHOP.get()));
			world.click(ItemShopGUIMenu.guistate, "button_next");
			world.click(CrystalRoseShopGUIMenu.guistate, "button_buy");
			world.click(CrystalRoseShopGUIMenu.guistate, "button_next");
			world.click(PlasmaWandShopGUIMenu.guistate, "button_buy");
			// The second wand purchase must not go through: the asserts expect 100 coins left and
			// only one wand held.
			world.click(PlasmaWandShopGUIMenu.guistate, "button_buy");
			assertEquals(100, world.vars().Coins);
			assertEquals(1, count(world, new ItemStack(CreracesModItems.CRYSTAL_ROSE_ITEM.get())));
			assertEquals(1, count(world, new ItemStack(CreracesModItems.PLASMA_WAND_ITEM.get())));
		}
	}

	@Test
	void coinsConvertToSkillPointsAndBack() {
		try (TestWorld world = new TestWorld()) {
			world.vars().Coins = 300;
			ItemsTest.use(world, new ItemStack(CreracesModItems.ITEM_SHOP.get()));
			world.click(ItemShopGUIMenu.guistate, "button_cvt");
			// Two conversions turn 200 of the 300 coins into 100 skill points; the single
			// reconvert below turns those 100 points back into 200 coins.
			world.click(ConvertShopGUIMenu.guistate, "button_cvt");
			world.click(ConvertShopGUIMenu.guistate, "button_cvt");
			assertEquals(100, world.vars().Coins);
			assertEquals(100, world.vars().SkillPoints);
			world.click(ConvertShopGUIMenu.guistate, "button_type");
			world.click(ReconvertShopGUIMenu.guistate, "button_cvt");
			assertEquals(300, world.vars().Coins);
			assertEquals(0, world.vars().SkillPoints);
		}
	}

	@Test
	void theMirrorsStyleIsTheFoxTheKitsuneSummons() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 17;
			ItemsTest.use(world, new ItemStack(CreracesModItems.MIRROR.get()));
			// Two style buttons in a row: only the last one, button_3, counts, so RaceStyle ends
			// at 3.
			world.click(MirrorGUIMenu.guistate, "button_5");
			world.click(MirrorGUIMenu.guistate, "button_3");
			world.click(MirrorGUIMenu.guistate, "button_select");
			assertNull(world.screen());
			assertEquals(3, world.vars().RaceStyle);
			// With style 3 chosen, one tap of the secondary key must spawn exactly one
			// KitsuneBlackEntity.
			world.tap(CreracesModKeyMappings.SECONDARY_ABILITY);
			assertEquals(1, world.level().entities().stream().filter(KitsuneBlackEntity.class::isInstance).count());
		}
	}

	@Test
	void aGolemCoreRanksUpWhilePointsLast() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 8;
			world.vars().SkillPoints = 750;
			// CORE_1 goes to inventory index 1, which the one-slot golem menu shows at hotbar1(1)
			// = 29.
			world.player.m_150109_().m_6836_(1, new ItemStack(CreracesModItems.CORE_1.get()));
			ItemsTest.use(world, new ItemStack(CreracesModItems.GOLEM_TABLET.get()));
			assertInstanceOf(GolemGUIScreen.class, world.screen());
			// The core is picked up at 29 and put into own slot 0; that click already runs
			// GolemAttributeUpdateProcedure, and the shift-click runs it once more.
			clickSlot(world, hotbar1(1));
			clickSlot(world, 0);
			shiftClick(world, 0);
			assertEquals("core1", world.vars().RaceString);
			// The 750 points must be spent by these three presses; the asserts pin down how they
			// were split.
			world.click(GolemGUIMenu.guistate, "button_strength");
			world.click(GolemGUIMenu.guistate, "button_strength");
			world.click(GolemGUIMenu.guistate, "button_defense");
			assertEquals(2, world.vars().TempValue1);
			assertEquals(0, world.vars().TempValue2);
			assertEquals(0, world.vars().SkillPoints);
			assertEquals(3, world.player.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_));
			// Core1 goes back to hotbar slot 1, then CORE_5 is carried from inventory index 2,
			// menu index 30, into own slot 0.
			clickSlot(world, 0);
			clickSlot(world, hotbar1(1));
			world.player.m_150109_().m_6836_(2, new ItemStack(CreracesModItems.CORE_5.get()));
			clickSlot(world, hotbar1(1) + 1);
			clickSlot(world, 0);
			// With no points left, each of the four skill buttons must leave SkillPoints at 0
			// rather than push it below.
			for (String skill : new String[] { "button_strength", "button_defense", "button_health", "button_agility" })
				world.click(GolemGUIMenu.guistate, skill);
			assertEquals(0, world.vars().SkillPoints);
		}
	}

	@Test
	void theRatDensButtonsMoveTheKingAndRemoveTheDen() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 18;
			// The player is made the rat king by storing the player's m_20149_ in MapVariables.
			MapVariables.get(world.level()).RatKing = world.player.m_20149_();
			world.level().m_7731_(new BlockPos(2, 1, 2), CreracesModBlocks.RAT_DEN_CENTER.get().m_49966_(), 3);
			ItemsTest.useOn(world, new BlockPos(2, 1, 2));
			assertInstanceOf(RatDenMenuScreen.class, world.screen());
			// While dx, dy, dz, px, py and pz are still untouched, pressing primary puts a message
			// into the "text:label" EditBox.
			world.click(RatDenMenuMenu.guistate, "button_primary");
			assertEquals("This hole seems to be missing!", ((EditBox) RatDenMenuMenu.guistate.get("text:label")).m_94155_());
			// dx, dy, dz feed button_primary and px, py, pz feed button_secondary_hole, so the
			// player's m_20185_ becomes 9 and then -6.
			world.vars().dx = 9;
			world.vars().dy = 1;
			world.vars().dz = 4;
			world.vars().px = -6;
			world.vars().py = 1;
			world.vars().pz = 3;
			world.click(RatDenMenuMenu.guistate, "button_primary");
			assertEquals(9, world.player.m_20185_());
			// The menu is opened again with useOn before each further button.
			ItemsTest.useOn(world, new BlockPos(2, 1, 2));
			world.click(RatDenMenuMenu.guistate, "button_secondary_hole");
			assertEquals(-6, world.player.m_20185_());
			ItemsTest.useOn(world, new BlockPos(2, 1, 2));
			// Removing the den must replace the center block with Blocks.f_50016_.
			world.click(RatDenMenuMenu.guistate, "button_remove_den");
			assertSame(Blocks.f_50016_, world.level().m_8055_(new BlockPos(2, 1, 2)).m_60734_());
		}
	}

	@Test
	void aHelmetPutInTheEquipmentSlotIsWornByTheSummon() {
		try (TestWorld world = new TestWorld()) {
			// The ghoul starts with a dagger in the main hand and 16 of Items.f_42499_ in the off
			// hand; the asserts check that both are still there.
			Ghoul2Entity ghoul = world.spawn(CreracesModEntities.GHOUL_2.get(), 3, 0, 3);
			ItemStack dagger = new ItemStack(CreracesModItems.DAGGER.get());
			ghoul.m_8061_(EquipmentSlot.MAINHAND, dagger);
			ghoul.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42499_, 16));
			ItemStack manager = new ItemStack(CreracesModItems.EQUIPMENT_MANAGER.get());
			manager.m_41784_().m_128359_("target", ghoul.m_20149_());
			ItemStack helmet = new ItemStack(CreracesModItems.DIVING_SUIT_ARMOR_HELMET.get());
			world.player.m_150109_().m_6836_(1, helmet);
			ItemsTest.use(world, manager);
			assertEquals(16, ghoul.m_21206_().m_41613_());
			// The equipment menu has six own slots, so hotbar slot 1 is 34. The helmet is carried
			// from there to own slot 3, which takes it because AcceptOnlyArmorProcedure does not
			// refuse it.
			clickSlot(world, hotbar1(6));
			clickSlot(world, 3);
			shiftClick(world, 3);
			// assertSame requires the ghoul to wear the very stack that was placed.
			assertSame(helmet, ghoul.m_6844_(EquipmentSlot.HEAD));
			assertSame(CreracesModItems.DAGGER.get(), ghoul.m_6844_(EquipmentSlot.MAINHAND).m_41720_());
		}
	}

	@Test
	void storedStatItemsMakeTheAttackStats() {
		try (TestWorld world = new TestWorld()) {
			world.player.m_150109_().m_6836_(1, new ItemStack(CreracesModItems.CRYSTAL_ROSE_ITEM.get()));
			world.player.m_150109_().m_6836_(2, new ItemStack(CreracesModItems.BROKEN_BLADE_ITEM.get()));
			// One tick runs with both items in the inventory before the storage opens.
			world.tick(1);
			ItemsTest.use(world, new ItemStack(CreracesModItems.ITEM_STORAGE.get()));
			// The rose moves from menu index 34 into own slot 0 and the blade from 35 into own
			// slot 1; every click on an own slot runs the storage menu's procedure.
			clickSlot(world, hotbar1(6));
			clickSlot(world, 0);
			clickSlot(world, hotbar1(6) + 1);
			clickSlot(world, 1);
			shiftClick(world, 1);
			// AP and AD are read only after a further tick.
			world.tick(1);
			assertEquals(15, world.vars().AP);
			assertEquals(25, world.vars().AD);
		}
	}

	@Test
	void theServerMenuDisablesTheSecondaryKey() {
		try (TestWorld world = new TestWorld()) {
			world.run("/creraces reset Tester");
			// After the reset command, the test expects the main menu's button_extras to lead to
			// the server config menu.
			world.click(MenuGUIMenu.guistate, "button_extras");
			// One press of button_allowa2 must leave AllowA2 false once saved, and save-and-close
			// must shut the screen.
			world.click(ServerConfigMenuMenu.guistate, "button_allowa2");
			world.click(ServerConfigMenuMenu.guistate, "button_save_close");
			assertNull(world.screen());
			assertFalse(MapVariables.get(world.level()).AllowA2);
			world.vars().IsRace = 15;
			// With the secondary ability disabled, the tap must yield exactly this one action bar
			// line.
			world.tap(CreracesModKeyMappings.SECONDARY_ABILITY);
			assertEquals(List.of("The Secondary Ability button has been disabled by an Admin!"), world.player.actionBar);
		}
	}

	@Test
	void theCustomRacesButtonSwitchesBothCustomRacesOnce() {
		try (TestWorld world = new TestWorld()) {
			// CR1ALLOW is read first so the test holds whichever way the config starts.
			boolean before = CustomRacesConfiguration.CR1ALLOW.get();
			world.run("/creraces reset Tester");
			world.click(MenuGUIMenu.guistate, "button_extras");
			world.click(ServerConfigMenuMenu.guistate, "button_custom_races");
			assertEquals(!before, CustomRacesConfiguration.CR1ALLOW.get());
			assertEquals(!before, CustomRacesConfiguration.CR2ALLOW.get());
			world.player.setPermissionLevel(0);
			// A raw button message with id 3 from a permission level 0 player must not flip the
			// setting again.
			ServerConfigMenuButtonMessage.handleButtonAction(world.player, 3, 0, 0, 0);
			assertEquals(!before, CustomRacesConfiguration.CR1ALLOW.get());
		}
	}

	@Test
	void onlyAnOperatorSeesAndUsesTheDebugButtons() {
		try (TestWorld world = new TestWorld()) {
			// A cooldown of 40 gives button_cdreset something to reset.
			world.vars().UltimateCooldown = 40;
			ItemsTest.use(world, new ItemStack(CreracesModItems.RACE_SELECT.get()));
			world.click(MenuGUIMenu.guistate, "button_debug");
			world.click(DebugMenuMenu.guistate, "button_points");
			assertEquals(1000, world.vars().SkillPoints);
			// ptreset takes the 1000 points back to 0, rankup brings RaceRanking to 1 and cdreset
			// sets UltimateCooldown to 0.
			world.click(DebugMenuMenu.guistate, "button_ptreset");
			world.click(DebugMenuMenu.guistate, "button_rankup");
			world.click(DebugMenuMenu.guistate, "button_cdreset");
			assertEquals(0, world.vars().SkillPoints);
			assertEquals(1, world.vars().RaceRanking);
			assertEquals(0, world.vars().UltimateCooldown);
			world.player.setPermissionLevel(0);
			// At permission level 0 the drawn frame may show Back but none of the four debug
			// buttons' labels.
			List<String> drawn = ClientTest.frame(world, 0, 0);
			assertTrue(drawn.contains("Back") && !drawn.contains("Points") && !drawn.contains("Cdreset") && !drawn.contains("Rankup") && !drawn.contains("Ptreset"), drawn::toString);
			// Both the on-screen button and a raw message with id 3 must leave SkillPoints at 0.
			world.click(DebugMenuMenu.guistate, "button_points");
			DebugMenuButtonMessage.handleButtonAction(world.player, 3, 0, 0, 0);
			assertEquals(0, world.vars().SkillPoints);
		}
	}

	@Test
	void anEnteredAccessCodeIsRefused() {
		try (TestWorld world = new TestWorld()) {
			world.run("/creraces reset Tester");
			world.click(MenuGUIMenu.guistate, "button_start_your_adventure1");
			// imagebutton_selection_icon and then button_empty2 lead to the access code menu.
			world.click(Race1GUIMenu.guistate, "imagebutton_selection_icon");
			world.click(HumanSelectorGUIMenu.guistate, "button_empty2");
			((EditBox) SpecialRaceAccessGUIMenu.guistate.get("text:code")).m_94164_("7711");
			world.click(SpecialRaceAccessGUIMenu.guistate, "button_validate");
			// The refusal shows as the last chat line and leaves IsRace at 0.
			assertEquals("§cInvalid code", world.player.chat.get(world.player.chat.size() - 1));
			assertEquals(0, world.vars().IsRace);
		}
	}
}
