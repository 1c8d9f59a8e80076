package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.GolemCommonConfiguration;

public class ShowGolemProcedure {
	/**
	 * Read on every call, so the list follows the current config value.
	 */
	public static boolean execute() {
		// Gates the golem entry of the Race1GUI list.
		return GolemCommonConfiguration.GOLEMALLOW.get();
	}
}
