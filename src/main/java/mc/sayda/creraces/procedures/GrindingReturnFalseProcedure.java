package mc.sayda.creraces.procedures;

import net.minecraft.world.level.LevelAccessor;

public class GrindingReturnFalseProcedure {
	/**
	 * For any position exactly one of the two is true. Where there is no block entity, this one
	 * is.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// The other pestle image, drawn whenever GrindingReturnTrueProcedure's is not.
		return !GrindingReturnTrueProcedure.execute(world, x, y, z);
	}
}
