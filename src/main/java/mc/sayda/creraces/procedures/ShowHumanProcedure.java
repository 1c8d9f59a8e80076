package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowHumanProcedure {
	/**
	 * This flag lives in CreracesCommonConfiguration, not in a race-specific configuration class.
	 */
	public static boolean execute() {
		// Gates the human entry of the Race1GUI list.
		return CreracesCommonConfiguration.HUMANALLOW.get();
	}
}
