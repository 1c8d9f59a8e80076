package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.OrcCommonConfiguration;

public class ShowOrcProcedure {
	/**
	 * Read on every call, so the list follows the current config value.
	 */
	public static boolean execute() {
		// Gates the orc entry of the Race2GUI list.
		return OrcCommonConfiguration.ORCALLOW.get();
	}
}
