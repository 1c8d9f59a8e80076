package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.KitsuneCommonConfiguration;

public class ShowKitsuneProcedure {
	/**
	 * Read on every call, so the list follows the current config value.
	 */
	public static boolean execute() {
		// Gates the kitsune entry of the Race2GUI list.
		return KitsuneCommonConfiguration.KITSUNEALLOW.get();
	}
}
