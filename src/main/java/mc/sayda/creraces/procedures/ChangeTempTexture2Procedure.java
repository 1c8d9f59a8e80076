/*
 * True when the base temperature of the biome at the position, times 100, is above 15 and at most
 * 50; 0.3 gives 30, and 0.5 gives 50, which still falls here.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;

public class ChangeTempTexture2Procedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Second band of IfWinterFairyProcedure / IfAutumnFairyProcedure: above 15 up to 50.
		return ((Biome) world.m_204166_(new BlockPos(x, y, z)).m_203334_()).m_47554_() * 100 > 15 && ((Biome) world.m_204166_(new BlockPos(x, y, z)).m_203334_()).m_47554_() * 100 <= 50;
	}
}
