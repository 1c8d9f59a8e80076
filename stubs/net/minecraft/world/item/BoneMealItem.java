// Stand-in of Minecraft's BoneMealItem: bone meal grows a crop one age step (on the server) and is
// used up; the stand-in has no water plants, so growing one in water answers false.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
	public BoneMealItem(Properties properties) {
		super(properties);
	}

	public static boolean m_40627_(ItemStack stack, Level level, BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		if (!(state.m_60734_() instanceof CropBlock crop) || state.m_61143_(CropBlock.f_52244_) >= crop.m_7419_())
			return false;
		if (!level.m_5776_())
			level.m_7731_(pos, state.m_61124_(CropBlock.f_52244_, state.m_61143_(CropBlock.f_52244_) + 1), 2);
		stack.m_41774_(1);
		return true;
	}

	public static boolean m_40631_(ItemStack stack, Level level, BlockPos pos, @Nullable Direction face) {
		return false;
	}
}
