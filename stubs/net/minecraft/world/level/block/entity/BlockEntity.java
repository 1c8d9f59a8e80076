// Stand-in of Minecraft's BlockEntity: the extra data a block keeps.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	protected final BlockPos f_58858_;
	private final CompoundTag persistentData = new CompoundTag();

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		// Type and state are dropped here; Minecraft keeps both in the block entity.
		this.f_58858_ = pos;
	}

	public CompoundTag getTileData() {
		return persistentData;
	}
}
