package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.NymphCommonConfiguration;

public class ShowNymphsProcedure {
	/**
	 * Shows while any one of the four is allowed; with all four off it hides.
	 */
	public static boolean execute() {
		// The nymph entry of the Race2GUI list leads to all four nymph kinds.
		return NymphCommonConfiguration.OREADALLOW.get() || NymphCommonConfiguration.NAIADALLOW.get() || NymphCommonConfiguration.DRYADALLOW.get() || NymphCommonConfiguration.AURAIALLOW.get();
	}
}
