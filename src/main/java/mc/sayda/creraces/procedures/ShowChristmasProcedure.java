package mc.sayda.creraces.procedures;

import java.time.LocalDate;
import java.time.Month;

public class ShowChristmasProcedure {
	/**
	 * Uses the system clock in the default time zone of whichever side runs it.
	 */
	public static boolean execute() {
		// The seasonal decoration of the selector screens shows in December.
		return LocalDate.now().getMonth() == Month.DECEMBER;
	}
}
