// Stand-in of Minecraft's BlockState: a block (the stand-in's blocks have no properties).
package net.minecraft.world.level.block.state;

import net.minecraft.core.Registry;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block m_60734_() {
		return block;
	}

	public boolean m_60795_() {
		return block == net.minecraft.world.level.block.Blocks.f_50016_ || block == net.minecraft.world.level.block.Blocks.f_50626_
				|| block == net.minecraft.world.level.block.Blocks.f_50627_;
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return tag.registry().equals(Registry.f_122901_) && block.getRegistryName() != null && tag.contains(block.getRegistryName());
	}

	@Override
	public String toString() {
		return "BlockState{" + block.getRegistryName() + "}";
	}
}
