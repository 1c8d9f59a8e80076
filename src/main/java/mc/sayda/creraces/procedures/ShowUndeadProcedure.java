package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.UndeadCommonConfiguration;

public class ShowUndeadProcedure {
	/**
	 * Read on every call, so the list follows the current config value.
	 */
	public static boolean execute() {
		// Gates the undead entry of the Race1GUI list.
		return UndeadCommonConfiguration.UNDEADALLOW.get();
	}
}
