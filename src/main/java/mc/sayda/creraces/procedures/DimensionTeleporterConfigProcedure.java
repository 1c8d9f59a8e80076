/*
 * Declares three local values set to zero and returns with no other effect.
 */
package mc.sayda.creraces.procedures;

public class DimensionTeleporterConfigProcedure {
	public static void execute() {
		double tx = 0;
		double tz = 0;
		double wt = 0;
	}
}
