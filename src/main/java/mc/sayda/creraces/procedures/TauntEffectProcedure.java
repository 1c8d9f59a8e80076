package mc.sayda.creraces.procedures;

public class TauntEffectProcedure {
	/**
	 * An empty body, so calling it changes no state.
	 */
	public static void execute() {
		// TauntMobEffect passes nothing to act on; the taunting itself is TitanOnTickProcedure's.
	}
}
