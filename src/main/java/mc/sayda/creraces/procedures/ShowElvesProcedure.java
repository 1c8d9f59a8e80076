/*
 * Returns true when ELFALLOW or VELOXALLOW is enabled. config is set only when both are off, and
 * the result is its negation.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.ElfCommonConfiguration;
import mc.sayda.creraces.configuration.VeloxCommonConfiguration;

public class ShowElvesProcedure {
	public static boolean execute() {
		boolean config = false;
		if ((!(ElfCommonConfiguration.ELFALLOW.get()) == true) && (!(VeloxCommonConfiguration.VELOXALLOW.get()) == true)) {
			config = true;
		} else {
			config = false;
		}
		// For example, with ELFALLOW false and VELOXALLOW true, config stays false, so true is
		// returned.
		if ((!(config) == true)) {
			return true;
		}
		return false;
	}
}
