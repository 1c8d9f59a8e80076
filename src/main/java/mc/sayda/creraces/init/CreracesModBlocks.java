/*
 * Declares fourteen blocks in the creraces block registry. Six are plain Block instances sharing
 * the properties from BlockBehaviour.Properties.m_60939_(Material.f_76278_), and eight come from
 * their own classes, such as LandmineBlock and RatHoleBlock. Each entry is built by its supplier
 * only when REGISTRY is processed.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.block.LandmineActiveBlock;
import mc.sayda.creraces.block.LandmineBlock;
import mc.sayda.creraces.block.MortarPestleBlock;
import mc.sayda.creraces.block.RatDenCenterBlock;
import mc.sayda.creraces.block.RatHoleBlock;
import mc.sayda.creraces.block.RunicControlPanelBlock;
import mc.sayda.creraces.block.RunicPillarBlock;
import mc.sayda.creraces.block.VillageHarasserBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "creraces");
	/**
	 * Only the lambda is stored, so no Block is constructed while this class initialises.
	 */
	public static final RegistryObject<Block> ANGELIC_SCULPTURE = REGISTRY.register("angelic_sculpture", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	public static final RegistryObject<Block> LANDMINE = REGISTRY.register("landmine", () -> new LandmineBlock());
	public static final RegistryObject<Block> LANDMINE_ACTIVE = REGISTRY.register("landmine_active", () -> new LandmineActiveBlock());
	public static final RegistryObject<Block> OCEANIC_STATUE = REGISTRY.register("oceanic_statue", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	public static final RegistryObject<Block> RAT_DEN_CENTER = REGISTRY.register("rat_den_center", () -> new RatDenCenterBlock());
	/**
	 * CreracesModBlockEntities binds the rat_hole block entity type to this entry, so renaming or
	 * removing it breaks that registration.
	 */
	public static final RegistryObject<Block> RAT_HOLE = REGISTRY.register("rat_hole", () -> new RatHoleBlock());
	public static final RegistryObject<Block> RUNIC_CONTROL_PANEL = REGISTRY.register("runic_control_panel", () -> new RunicControlPanelBlock());
	public static final RegistryObject<Block> RUNIC_ENHANCER_ACTIVE = REGISTRY.register("runic_enhancer_active", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	public static final RegistryObject<Block> RUNIC_STEPPING_STONE = REGISTRY.register("runic_stepping_stone", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	public static final RegistryObject<Block> VOLCANIC_IDOL = REGISTRY.register("volcanic_idol", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	public static final RegistryObject<Block> VOLCANIC_ROCK = REGISTRY.register("volcanic_rock", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	public static final RegistryObject<Block> MORTAR_PESTLE = REGISTRY.register("mortar_pestle", () -> new MortarPestleBlock());
	public static final RegistryObject<Block> RUNIC_PILLAR = REGISTRY.register("runic_pillar", () -> new RunicPillarBlock());
	public static final RegistryObject<Block> VILLAGE_HARASSER = REGISTRY.register("village_harasser", () -> new VillageHarasserBlock());
}
