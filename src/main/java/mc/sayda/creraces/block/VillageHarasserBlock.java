/*
 * Interaction calls OpenGUIProcedure with the world, the block's coordinates, the player, the name
 * "VillageHarasserGUI" and VillageHarasserGUIMenu::new, which the procedure can use to build the
 * menu.
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.procedures.OpenGUIProcedure;
import mc.sayda.creraces.world.inventory.VillageHarasserGUIMenu;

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
 * The village harasser: using it opens its status screen at its position.
 */
public class VillageHarasserBlock extends Block {
	public VillageHarasserBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The inherited call's result is discarded, so every interaction reports SUCCESS
		// regardless of what the procedure did.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		OpenGUIProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity, "VillageHarasserGUI", VillageHarasserGUIMenu::new);
		return InteractionResult.SUCCESS;
	}
}
