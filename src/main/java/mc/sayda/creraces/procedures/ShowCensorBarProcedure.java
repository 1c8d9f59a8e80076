package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowCensorBarProcedure {
	/**
	 * Read on every call, so the bar follows the current SafeMode value.
	 */
	public static boolean execute() {
		// SafeMode is the config that enables the censor bar.
		return CreracesCommonConfiguration.SAFEMODE.get();
	}
}
