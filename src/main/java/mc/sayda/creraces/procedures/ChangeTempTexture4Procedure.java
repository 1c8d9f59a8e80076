/*
 * True when the base temperature of the biome at the position, times 100, is above 90; 2.0 gives
 * 200. With the three bands below, these checks cover the whole scale without overlap.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;

public class ChangeTempTexture4Procedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Hottest band of IfWinterFairyProcedure / IfAutumnFairyProcedure: above 90.
		return ((Biome) world.m_204166_(new BlockPos(x, y, z)).m_203334_()).m_47554_() * 100 > 90;
	}
}
