package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.ElfCommonConfiguration;

public class ShowElfProcedure {
	/**
	 * Read on every call, so the list follows the current config value.
	 */
	public static boolean execute() {
		// Gates the elf entry of the Race2GUI list.
		return ElfCommonConfiguration.ELFALLOW.get();
	}
}
