package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.MermaidCommonConfiguration;

public class ShowMermaidProcedure {
	/**
	 * Read on every call, so the list follows the current config value.
	 */
	public static boolean execute() {
		// Gates the mermaid entry of the Race1GUI list.
		return MermaidCommonConfiguration.MERMAIDALLOW.get();
	}
}
