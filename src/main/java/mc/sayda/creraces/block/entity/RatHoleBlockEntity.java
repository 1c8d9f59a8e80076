/*
 * Its block entity type is looked up from CreracesModBlockEntities.RAT_HOLE on each construction,
 * and it adds no fields or data of its own.
 */
package mc.sayda.creraces.block.entity;

import mc.sayda.creraces.init.CreracesModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RatHoleBlockEntity extends BlockEntity {
	public RatHoleBlockEntity(BlockPos position, BlockState state) {
		super(CreracesModBlockEntities.RAT_HOLE.get(), position, state);
	}
}
