package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.ElementalistCommonConfiguration;

public class ShowElementalistProcedure {
	/**
	 * Read on every call, so the list follows the current config value.
	 */
	public static boolean execute() {
		// Gates the elementalist entry of the Race1GUI list.
		return ElementalistCommonConfiguration.ELEMENTALISTALLOW.get();
	}
}
