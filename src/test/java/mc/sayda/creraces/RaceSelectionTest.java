/*
 * Drives race choice end to end. The reset command opens the menu, and TestWorld clicks move
 * through the race grid pages to a race page and its confirm button. The result is checked in the
 * player's variables on server and client, max health, chat, a map-wide race counter and the open
 * screen. Other tests cover a config-disabled race, subrace tiles, the secret numpad, the setrace
 * and unlock commands, the race select item, and the force-select config at login.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mc.sayda.creraces.client.gui.MareInfoGUIScreen;
import mc.sayda.creraces.client.gui.MenuGUIScreen;
import mc.sayda.creraces.client.gui.Race1GUIScreen;
import mc.sayda.creraces.client.gui.Race2GUIScreen;
import mc.sayda.creraces.client.gui.RaceNymphGUIScreen;
import mc.sayda.creraces.client.gui.RaceUndeadGUIScreen;
import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.configuration.UndeadCommonConfiguration;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;
import mc.sayda.creraces.world.inventory.MenuGUIMenu;
import mc.sayda.creraces.world.inventory.Race1GUIMenu;
import mc.sayda.creraces.world.inventory.Race2GUIMenu;
import mc.sayda.creraces.world.inventory.RaceNymphGUIMenu;
import mc.sayda.creraces.world.inventory.RaceUndeadGUIMenu;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

class RaceSelectionTest {
	@Test
	void resetThenClicksThroughTheMenuAndGridChooseTheRaceOnce() {
		try (TestWorld world = new TestWorld()) {
			world.run("/creraces reset Tester");
			assertInstanceOf(MenuGUIScreen.class, world.screen());
			world.click(MenuGUIMenu.guistate, "button_start_your_adventure1");
			assertInstanceOf(Race1GUIScreen.class, world.screen());
			// selection_icon1 on the first grid page opens the undead page.
			world.click(Race1GUIMenu.guistate, "imagebutton_selection_icon1");
			assertInstanceOf(RaceUndeadGUIScreen.class, world.screen());
			// The counter is read before confirming, so the check below proves it rose by exactly
			// one.
			double counted = CreracesModVariables.MapVariables.get(world.level()).Race1;
			world.click(RaceUndeadGUIMenu.guistate, "imagebutton_info_button");
			assertEquals(1, world.vars().IsRace);
			// The client player's capability must hold the same IsRace as the server's, showing
			// the change was synced.
			assertEquals(1, Minecraft.m_91087_().f_91074_.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).IsRace);
			// Max health must equal the undead config HP rounded to a whole number.
			assertEquals(Math.round(UndeadCommonConfiguration.UNDEADHP.get()), world.player.m_21133_(Attributes.f_22276_));
			// The announcement must appear exactly once, not once per click or sync.
			assertEquals(1, world.player.chat.stream().filter(line -> line.equals("Tester is now a Undead")).count());
			assertEquals(counted + 1, CreracesModVariables.MapVariables.get(world.level()).Race1);
			assertNull(world.screen());
			// f_36096_ being the same object as f_36095_ means no mod container menu is still
			// open.
			assertTrue(world.player.f_36096_ == world.player.f_36095_);
		}
	}

	@Test
	void aDisabledRacesSelectDoesNothingAndGroupTilesMarkTheSubrace() {
		try (TestWorld world = new TestWorld()) {
			world.run("/creraces reset Tester");
			world.click(MenuGUIMenu.guistate, "button_start_your_adventure1");
			// The right arrow moves to the second grid page, whose selection_icon opens the nymph
			// page. selection_icon2 there only records 9.2 in InGUI without choosing a race.
			world.click(Race1GUIMenu.guistate, "imagebutton_big_arrow_right");
			world.click(Race2GUIMenu.guistate, "imagebutton_selection_icon");
			assertInstanceOf(RaceNymphGUIScreen.class, world.screen());
			world.click(RaceNymphGUIMenu.guistate, "imagebutton_selection_icon2");
			assertEquals(9.2, world.vars().InGUI);
			world.click(RaceNymphGUIMenu.guistate, "imagebutton_big_arrow_left");
			assertInstanceOf(Race2GUIScreen.class, world.screen());
			world.click(Race2GUIMenu.guistate, "imagebutton_big_arrow_left");
			world.click(Race1GUIMenu.guistate, "imagebutton_selection_icon1");
			// With UNDEADALLOW false, the confirm button leaves IsRace at 0 and the undead page
			// open. The flag is restored in finally because the config is shared across tests.
			UndeadCommonConfiguration.UNDEADALLOW.set(false);
			try {
				world.click(RaceUndeadGUIMenu.guistate, "imagebutton_info_button");
			} finally {
				UndeadCommonConfiguration.UNDEADALLOW.set(true);
			}
			assertEquals(0, world.vars().IsRace);
			assertInstanceOf(RaceUndeadGUIScreen.class, world.screen());
		}
	}

	@Test
	void theNumpadsCodeOpensMareInfoAndAWrongKeyStartsOver() {
		try (TestWorld world = new TestWorld()) {
			world.vars().showSecretNumpad = true;
			world.vars().syncPlayerVariables(world.player);
			world.run("/creraces reset Tester");
			world.click(MenuGUIMenu.guistate, "button_start_your_adventure1");
			world.click(Race1GUIMenu.guistate, "imagebutton_selection_icon");
			// showSecretNumpad is set and synced again right before the keypad clicks, after reset
			// and the menus have run.
			world.vars().showSecretNumpad = true;
			world.vars().syncPlayerVariables(world.player);
			world.click(HumanSelectorGUIMenu.guistate, "button_empty5");
			world.click(HumanSelectorGUIMenu.guistate, "button_empty7");
			// The 5-then-7 sequence is wrong and puts numNumpad back to 0.
			assertEquals(0, world.vars().numNumpad);
			for (String key : new String[] { "button_empty5", "button_empty5", "button_v", "button_v", "button_empty7", "button_empty6", "button_empty7", "button_empty6", "button_b", "button_a" })
				world.click(HumanSelectorGUIMenu.guistate, key);
			// Each of the ten correct keys adds one, and ok at 10 opens MareInfoGUIScreen.
			assertEquals(10, world.vars().numNumpad);
			world.click(HumanSelectorGUIMenu.guistate, "button_ok");
			assertInstanceOf(MareInfoGUIScreen.class, world.screen());
		}
	}

	@Test
	void setraceUnlockTheItemAndForceSelectAtLogin() {
		try (TestWorld world = new TestWorld()) {
			world.run("/creraces setrace Tester 15");
			assertEquals(15, world.vars().IsRace);
			world.run("/creraces unlock Tester");
			// After unlock, m_8193_ reports the creraces:played_aurai advancement as done for the
			// player.
			assertTrue(world.player.m_8960_().m_135996_(world.server.m_129889_().m_136041_(new ResourceLocation("creraces:played_aurai"))).m_8193_());
			world.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CreracesModItems.RACE_SELECT.get()));
			// Using the race select item reopens the menu even though a race is already set.
			world.player.f_8941_.m_6261_(world.player, world.level(), world.player.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND);
			assertInstanceOf(MenuGUIScreen.class, world.screen());
		}
		// FORCESELECT is set before the second world is built, so the menu is already open at
		// login. It is reset afterwards so later tests start without it.
		CreracesCommonConfiguration.FORCESELECT.set(true);
		try (TestWorld world = new TestWorld()) {
			assertInstanceOf(MenuGUIScreen.class, world.screen());
		} finally {
			CreracesCommonConfiguration.FORCESELECT.set(false);
		}
	}

	@Test
	void aNewFairyIsSentToTheFairyTreesPocketDimension() {
		try (TestWorld world = new TestWorld()) {
			world.run("/creraces setrace Tester 5");
			// setrace 5 alone moves the player into creraces:pocket_dimension.
			assertEquals(new ResourceLocation("creraces:pocket_dimension"), world.player.f_19853_.m_46472_().m_135782_());
			assertEquals(5, world.vars().IsRace);
		}
	}

	@Test
	void aSeasonalFairyChosenInTheOverworldFinishesTheChoice() {
		try (TestWorld world = new TestWorld()) {
			// Two setrace calls in a row, 5.5 then 5.2, each announce their fairy in chat and
			// leave both choice flags set.
			world.run("/creraces setrace Tester 5.5");
			world.run("/creraces setrace Tester 5.2");
			assertTrue(world.player.chat.containsAll(List.of("Tester is now a Autumn Fairy", "Tester is now a Dark Fairy")), world.player.chat::toString);
			assertTrue(world.vars().HasChoosenRace && world.vars().HasChoosenSubRace);
		}
	}
}
