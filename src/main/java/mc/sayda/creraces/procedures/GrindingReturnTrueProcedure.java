package mc.sayda.creraces.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GrindingReturnTrueProcedure {
	/**
	 * Reads the boolean tag "grinding" from the block entity at the given position.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// The mortar's pestle image flips with the "grinding" flag held by its block entity.
		return new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				// A position with no block entity reads as not grinding.
				if (blockEntity != null)
					return blockEntity.getTileData().m_128471_(tag);
				return false;
			}
		}.getValue(world, new BlockPos(x, y, z), "grinding");
	}
}
