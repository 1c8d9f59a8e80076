package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.FairyCommonConfiguration;

public class ShowFairiesProcedure {
	/**
	 * The entry shows while any one kind is allowed, and hides only when all six are off.
	 */
	public static boolean execute() {
		// The fairy entry of the Race1GUI list leads to all six fairy kinds.
		return FairyCommonConfiguration.LIGHTFAIRYALLOW.get() || FairyCommonConfiguration.DARKFAIRYALLOW.get() || FairyCommonConfiguration.SPRINGFAIRYALLOW.get() || FairyCommonConfiguration.SUMMERFAIRYALLOW.get() || FairyCommonConfiguration.AUTUMNFAIRYALLOW.get() || FairyCommonConfiguration.WINTERFAIRYALLOW.get();
	}
}
