// Stand-in of Minecraft's BlockState: a block (the stand-in's blocks have no properties).
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block m_60734_() {
		return block;
	}

	public Map<Property<?>, Comparable<?>> m_61148_() {
		return Map.of();
	}

	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		throw new IllegalArgumentException("Cannot get property " + property.m_61708_() + " as it does not exist in " + this);
	}

	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
		throw new IllegalArgumentException("Cannot set property " + property.m_61708_() + " as it does not exist in " + this);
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
