/*
 * Interaction delegates to OpenGUIProcedure, passing the world, the block's three coordinates, the
 * player, the name "RatDenMenu" and RatDenMenuMenu::new, which the procedure can call to create
 * the menu.
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.procedures.OpenGUIProcedure;
import mc.sayda.creraces.world.inventory.RatDenMenuMenu;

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

/**
 * The Rat King's den (RatSceptreSetCenterProcedure places it): using it opens the den menu at its
 * position.
 */
public class RatDenCenterBlock extends Block {
	public RatDenCenterBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The result of the inherited call is ignored, so this block reports SUCCESS on every
		// interaction.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		OpenGUIProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity, "RatDenMenu", RatDenMenuMenu::new);
		return InteractionResult.SUCCESS;
	}
}
