/*
 * Returns true only when the WOLFMANALLOW setting in the beastmen common configuration is true.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.BeastmenCommonConfiguration;

public class ShowBeastmenProcedure {
	public static boolean execute() {
		boolean config = false;
		if ((BeastmenCommonConfiguration.WOLFMANALLOW.get()) == true) {
			return true;
		}
		return false;
	}
}
