package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.HarpyCommonConfiguration;

public class ShowHarpyProcedure {
	/**
	 * Read on every call, so the list follows the current config value.
	 */
	public static boolean execute() {
		// Gates the harpy entry of the Race1GUI list.
		return HarpyCommonConfiguration.HARPYALLOW.get();
	}
}
