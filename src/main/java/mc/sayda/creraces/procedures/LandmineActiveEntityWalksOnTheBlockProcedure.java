package mc.sayda.creraces.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * An armed landmine goes off under whoever steps on it: the block is gone, and the TNT that
 * LandminePrimeProcedure armed it with explodes where it lay.
 */
public class LandmineActiveEntityWalksOnTheBlockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Whenever this check is true nothing happens, and the mine stays in place.
		if (world.m_5776_())
			return;
		// The mine is removed before the blast, so the explosion does not meet its own block.
		world.m_46961_(new BlockPos(x, y, z), false);
		// TNT's own explosion: power 4, breaking blocks.
		if (world instanceof Level _level)
			_level.m_46518_(null, x + 0.5, y + 0.5, z + 0.5, 4, false, Explosion.BlockInteraction.BREAK);
	}
}
