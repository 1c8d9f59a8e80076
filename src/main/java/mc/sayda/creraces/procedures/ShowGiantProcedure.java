package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.GiantCommonConfiguration;

public class ShowGiantProcedure {
	/**
	 * Read on every call, so the list follows the current config value.
	 */
	public static boolean execute() {
		// Gates the giant entry of the Race2GUI list.
		return GiantCommonConfiguration.GIANTALLOW.get();
	}
}
