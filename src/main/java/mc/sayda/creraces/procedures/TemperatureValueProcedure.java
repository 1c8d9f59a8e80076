package mc.sayda.creraces.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;

public class TemperatureValueProcedure {
	/**
	 * For example, a temperature of 0.8 prints as 80 and -0.5 prints as -50.
	 */
	public static String execute(LevelAccessor world, double x, double y, double z) {
		// The biome temperature x 100 that the fairy procedures bucket, drawn under the thermometer.
		return "" + Math.round(((Biome) world.m_204166_(new BlockPos(x, y, z)).m_203334_()).m_47554_() * 100);
	}
}
