/*
 * Returns true only when the VELOXALLOW setting in the velox common configuration is true.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.VeloxCommonConfiguration;

public class ShowVeloxProcedure {
	public static boolean execute() {
		boolean config = false;
		if ((VeloxCommonConfiguration.VELOXALLOW.get()) == true) {
			return true;
		}
		return false;
	}
}
