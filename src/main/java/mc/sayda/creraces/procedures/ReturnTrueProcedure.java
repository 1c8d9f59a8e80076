package mc.sayda.creraces.procedures;

public class ReturnTrueProcedure {
	/**
	 * A constant, so every condition built on it flips if this changes.
	 */
	public static boolean execute() {
		// The WraithRenderer negates this for its first render condition, so that one is always false.
		return true;
	}
}
