/*
 * Block that runs the inherited behaviour each time its entity-receiving hook fires, then passes
 * its world and its position's three coordinates to LandmineActiveEntityWalksOnTheBlockProcedure.
 * The entity itself is not passed on.
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.procedures.LandmineActiveEntityWalksOnTheBlockProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class LandmineActiveBlock extends Block {
	public LandmineActiveBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
	}

	@Override
	public void m_141947_(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
		super.m_141947_(world, pos, blockstate, entity);
		LandmineActiveEntityWalksOnTheBlockProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}
}
