/*
 * Block whose player interaction runs RunicControlPanelActivateProcedure with only the world and
 * the block's coordinates. The player, hand and hit are not passed on, so the procedure cannot
 * tell who used the panel.
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.procedures.RunicControlPanelActivateProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class RunicControlPanelBlock extends Block {
	public RunicControlPanelBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		RunicControlPanelActivateProcedure.execute(world, x, y, z);
		// SUCCESS every time; the inherited result is discarded.
		return InteractionResult.SUCCESS;
	}
}
