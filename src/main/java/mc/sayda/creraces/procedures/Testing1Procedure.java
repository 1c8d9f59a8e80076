/*
 * Declares a parameterless execute method whose body does nothing when called.
 */
package mc.sayda.creraces.procedures;

public class Testing1Procedure {
	public static void execute() {
	}
}
