// Stand-in of Minecraft's Block: its default state and the item that places it; being placed and
// stood on do nothing of their own.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
	private BlockState defaultBlockState = new BlockState(this);

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public StateDefinition m_49965_() {
		// This stub makes a new definition on each call, unlike Minecraft, which returns the one
		// built with the block.
		return new StateDefinition();
	}

	public BlockState m_49966_() {
		return defaultBlockState;
	}

	protected final void m_49959_(BlockState state) {
		defaultBlockState = state;
	}

	/** After a placer put the block down. */
	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
	}

	/** An entity standing on the block. */
	public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
	}

	/** The item registered under this block's name, air when there is none. */
	@Override
	public Item m_5456_() {
		ResourceLocation name = getRegistryName();
		Item item = name == null ? null : ForgeRegistries.ITEMS.getValue(name);
		return item == null ? Items.f_41852_ : item;
	}

	public ResourceLocation getRegistryName() {
		return ForgeRegistries.BLOCKS.getKey(this);
	}

	@Override
	public String toString() {
		return "Block{" + getRegistryName() + "}";
	}
}
