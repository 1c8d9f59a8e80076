package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * A placed rat hole belongs to its placer ("owner", read by RatHoleTeleportationProcedure). The
 * placer's first hole is number 0 and the spot on top of it is kept in dx/dy/dz; a later one is
 * number 1 with its spot in px/py/pz ("Make sure to place the second hole! (or re-place it)").
 * The den menu's primary and secondary buttons (RatDenCenterPrimary/SecondaryProcedure) travel to
 * the same two spots.
 */
public class RatHoleBlockIsPlacedByProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Without a block entity at the spot, no owner or number is stored and the placer's spots
		// are left as they were.
		BlockEntity _blockEntity = world.m_7702_(new BlockPos(x, y, z));
		if (_blockEntity == null)
			return;
		_blockEntity.getTileData().m_128359_("owner", entity.m_20149_());
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// All-zero dx/dy/dz means no first hole, as the teleport procedures read it.
			if (capability.dx == 0 && capability.dy == 0 && capability.dz == 0) {
				_blockEntity.getTileData().m_128347_("hNum", 0);
				// The spot is the top centre of the hole: a hole at 10, 64, -3 stores 10.5, 65,
				// -2.5.
				capability.dx = x + 0.5;
				capability.dy = y + 1;
				capability.dz = z + 0.5;
			} else {
				// Each later hole gets number 1 and overwrites px/py/pz, so only the last one
				// placed is kept. Since x + 0.5 is never 0 for a block coordinate, dx/dy/dz stay
				// non-zero after the first hole.
				_blockEntity.getTileData().m_128347_("hNum", 1);
				capability.px = x + 0.5;
				capability.py = y + 1;
				capability.pz = z + 0.5;
			}
			capability.syncPlayerVariables(entity);
		});
	}
}
