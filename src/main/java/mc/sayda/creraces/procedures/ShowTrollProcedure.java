package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.TrollCommonConfiguration;

public class ShowTrollProcedure {
	/**
	 * Read on every call, so the list follows the current config value.
	 */
	public static boolean execute() {
		// Gates the troll entry of the Race2GUI list.
		return TrollCommonConfiguration.TROLLALLOW.get();
	}
}
