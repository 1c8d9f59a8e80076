package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.PixieCommonConfiguration;

public class ShowIxiesProcedure {
	/**
	 * The single PIXIEALLOW flag controls the entry for both kinds.
	 */
	public static boolean execute() {
		// Gates the pixie/nixie entry of the Race2GUI list.
		return PixieCommonConfiguration.PIXIEALLOW.get();
	}
}
