package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.DwarfCommonConfiguration;

public class ShowDwarfProcedure {
	/**
	 * Read on every call, so the list follows the current config value.
	 */
	public static boolean execute() {
		// Gates the dwarf entry of the Race1GUI list.
		return DwarfCommonConfiguration.DWARFALLOW.get();
	}
}
