// Stand-in of Minecraft's Blocks (the ones the mod names), registered under their ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_());
	public static final Block f_50069_ = register("stone", BlockBehaviour.Properties.m_60939_(Material.f_76278_));
	public static final Block f_50034_ = register("grass", BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60910_());
	/**
	 * Vanilla's water is a LiquidBlock; here it is a plain block without a fluid.
	 */
	public static final Block f_49990_ = register("water", BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_60910_());
	/**
	 * A plain block here, unlike vanilla's TntBlock, so it cannot be lit.
	 */
	public static final Block f_50077_ = register("tnt", BlockBehaviour.Properties.m_60939_(Material.f_76320_));
	public static final Block f_50359_ = register("tall_grass", BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60910_());
	public static final Block f_50626_ = register("void_air", BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_());
	public static final Block f_50627_ = register("cave_air", BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_());
	public static final Block f_50092_ = register("wheat", new CropBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60910_()));

	private static Block register(String name, BlockBehaviour.Properties properties) {
		return register(name, new Block(properties));
	}

	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
		return block;
	}
}
