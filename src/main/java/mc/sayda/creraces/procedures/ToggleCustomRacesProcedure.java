package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CustomRacesConfiguration;

import net.minecraft.world.level.LevelAccessor;

/**
 * ServerConfigMenu's custom races: the server's custom races (CR1Allow and CR2Allow, "Allow the CR1?"),
 * those of the CR1 and CR2 selectors, are switched on or off together, on the server's side only.
 */
public class ToggleCustomRacesProcedure {
	public static void execute(LevelAccessor world) {
		// A client-side call changes nothing; only the server's configuration is written.
		if (world.m_5776_())
			return;
		// Both on turns both off; any other mix, including only one on, turns both on, so the two
		// always end equal.
		boolean allow = !(CustomRacesConfiguration.CR1ALLOW.get() && CustomRacesConfiguration.CR2ALLOW.get());
		CustomRacesConfiguration.CR1ALLOW.set(allow);
		CustomRacesConfiguration.CR2ALLOW.set(allow);
	}
}
