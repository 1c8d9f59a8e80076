// Stand-in of Minecraft's CropBlock: a block whose state has an age from 0 to its maximum, 7.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
	/**
	 * No range is kept here, unlike Minecraft, whose crop age allows only 0 to 7.
	 */
	public static final IntegerProperty f_52244_ = new IntegerProperty("age");

	public CropBlock(BlockBehaviour.Properties properties) {
		super(properties);
		m_49959_(new BlockState(this, Map.of(f_52244_, 0)));
	}

	public int m_7419_() {
		return 7;
	}
}
