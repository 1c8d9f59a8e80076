/*
 * Returns true only when the DRAGONBORNALLOW setting in the dragonborn common configuration is
 * true.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.DragonbornCommonConfiguration;

public class ShowDragonbornProcedure {
	public static boolean execute() {
		boolean config = false;
		if ((DragonbornCommonConfiguration.DRAGONBORNALLOW.get()) == true) {
			return true;
		}
		return false;
	}
}
