/*
 * True when the base temperature of the biome at the position, times 100, is at most 15; for
 * example, 0.1 gives 10.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;

public class ChangeTempTexture1Procedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Coldest band of IfWinterFairyProcedure / IfAutumnFairyProcedure: up to 15.
		return ((Biome) world.m_204166_(new BlockPos(x, y, z)).m_203334_()).m_47554_() * 100 <= 15;
	}
}
