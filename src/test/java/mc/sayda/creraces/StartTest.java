/*
 * Loads the mod through TestWorld and checks its starting state and the replies of the /creraces
 * command. It also checks that player and map variables outlive a death and a server save followed
 * by a new TestWorld on the same folder. The last test edits creraces-general.toml, reloads that
 * config, reads SECRETNUMPAD and writes the original text back in a finally block.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.init.CreracesModParticleTypes;
import mc.sayda.creraces.network.CreracesModVariables;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

class StartTest {
	@Test
	void theModStartsAndAJoiningPlayerCarriesItsVariables() {
		try (TestWorld world = new TestWorld()) {
			assertTrue(CreracesModParticleTypes.RAT_VENOM_VFX.isPresent());
			// 22 is the number of configs the mod registers, so this number changes whenever one
			// is added or removed.
			assertEquals(22, ModLoadingContext.get().getConfigs().size());
			assertNotNull(world.vars());
			assertFalse(world.vars().HasChoosenRace);
			assertTrue(CreracesModVariables.MapVariables.get(world.level()).AllowA2);
		}
	}

	@Test
	void helpListsTheCommandsAndOtherWordsAreRefused() {
		try (TestWorld world = new TestWorld()) {
			List<String> help = world.run("/creraces help");
			assertEquals(4, help.size());
			assertEquals("§7- /creraces reset <user> (Resets the users race and opens the RaceSelectionGUI)", help.get(0));
			assertEquals("§7- /creraces help (Brings up this help guide for the user)", help.get(3));
			assertEquals(List.of("§cUnkown command, Try \"/creraces help\" for a list of commands"), world.run("/creraces foo"));
			// unlock is not refused with the unknown-command line and adds no chat line of its
			// own.
			assertEquals(List.of(), world.run("/creraces unlock"));
		}
	}

	@Test
	void playerVariablesSurviveDeathAndASaveAndLoad() {
		Path folder;
		try (TestWorld world = new TestWorld()) {
			folder = world.folder;
			world.vars().IsRace = 12.1;
			world.vars().HasChoosenRace = true;
			world.vars().raceTeam = "elves";
			// 100 damage kills the player, and the player that m_11236_ returns takes the place of
			// world.player, so vars() reads from the respawned one.
			world.player.m_6469_(DamageSource.f_19318_, 100);
			assertFalse(world.player.m_6084_());
			world.player = world.server.m_6846_().m_11236_(world.player, false);
			assertEquals(12.1, world.vars().IsRace);
			assertTrue(world.vars().HasChoosenRace);
			world.server.save();
		}
		// The same folder is reopened, and TestWorld logs in the Tester profile with the same
		// fixed UUID, so the saved player data is found again.
		try (TestWorld loaded = new TestWorld(folder)) {
			assertEquals(12.1, loaded.vars().IsRace);
			assertEquals("elves", loaded.vars().raceTeam);
		}
	}

	@Test
	void mapVariablesSurviveASaveAndLoad() {
		Path folder;
		try (TestWorld world = new TestWorld()) {
			folder = world.folder;
			CreracesModVariables.MapVariables map = CreracesModVariables.MapVariables.get(world.level());
			map.Race12 = 3;
			// The player's m_20149_ value is expected back after loading because the reloaded
			// player has the same fixed profile.
			map.RatKing = world.player.m_20149_();
			map.AllowA2 = false;
			map.syncData(world.level());
			world.server.save();
		}
		try (TestWorld loaded = new TestWorld(folder)) {
			CreracesModVariables.MapVariables map = CreracesModVariables.MapVariables.get(loaded.level());
			assertEquals(3, map.Race12);
			assertEquals(loaded.player.m_20149_(), map.RatKing);
			assertFalse(map.AllowA2);
		}
	}

	@Test
	void anEditedConfigFileChangesTheValueTheModReads() throws Exception {
		// Building and closing a TestWorld makes sure its static block has run ModLoader.load(),
		// so the configs exist to be looked up.
		new TestWorld().close();
		ModConfig general = ModLoadingContext.get().getConfigs().stream().filter(config -> config.getFileName().equals("creraces-general.toml")).findFirst().orElseThrow();
		Path configDir = Path.of(System.getProperty("user.dir"), "config");
		Path file = configDir.resolve("creraces-general.toml");
		String original = Files.readString(file);
		try {
			// If the file does not contain exactly "SecretNumpad = true", replace changes nothing
			// and the assertFalse below fails.
			Files.writeString(file, original.replace("SecretNumpad = true", "SecretNumpad = false"));
			general.load(configDir);
			assertFalse(CreracesCommonConfiguration.SECRETNUMPAD.get());
		} finally {
			Files.writeString(file, original);
			general.load(configDir);
		}
		assertTrue(CreracesCommonConfiguration.SECRETNUMPAD.get());
	}
}
