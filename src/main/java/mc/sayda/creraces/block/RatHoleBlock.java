/*
 * Block with a RatHoleBlockEntity that routes two events to procedures. Player interaction goes to
 * RatHoleTeleportationProcedure, and placement goes to RatHoleBlockIsPlacedByProcedure along with
 * the placing living entity. Both procedures receive the world and the block's coordinates, and
 * each runs after the inherited behaviour.
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.block.entity.RatHoleBlockEntity;
import mc.sayda.creraces.procedures.RatHoleBlockIsPlacedByProcedure;
import mc.sayda.creraces.procedures.RatHoleTeleportationProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class RatHoleBlock extends Block implements EntityBlock {
	public RatHoleBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		RatHoleTeleportationProcedure.execute(world, x, y, z, entity);
		// SUCCESS is returned whether or not the procedure moved anyone.
		return InteractionResult.SUCCESS;
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		RatHoleBlockIsPlacedByProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}

	/**
	 * Each call returns a new RatHoleBlockEntity bound to the given position and state.
	 */
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new RatHoleBlockEntity(pos, state);
	}
}
