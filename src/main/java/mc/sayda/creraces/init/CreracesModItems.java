package mc.sayda.creraces.init;

import mc.sayda.creraces.item.RaceSelectItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "creraces");
	public static final RegistryObject<Item> AIR_RUNE = REGISTRY.register("air_rune", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ANCIENT_AXE_ITEM = REGISTRY.register("ancient_axe_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ANCIENT_KEY_ITEM = REGISTRY.register("ancient_key_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ANCIENT_SHARD_ACTIVE_ITEM = REGISTRY.register("ancient_shard_active_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ANCIENT_SHARD_ITEM = REGISTRY.register("ancient_shard_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> BLUE_MERMAID_ARMOR_BOOTS = REGISTRY.register("blue_mermaid_armor_boots", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.FEET, new Item.Properties()));
	public static final RegistryObject<Item> BLUE_MERMAID_ARMOR_CHESTPLATE = REGISTRY.register("blue_mermaid_armor_chestplate", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.CHEST, new Item.Properties()));
	public static final RegistryObject<Item> BLUE_MERMAID_ARMOR_HELMET = REGISTRY.register("blue_mermaid_armor_helmet", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.HEAD, new Item.Properties()));
	public static final RegistryObject<Item> BLUE_MERMAID_ARMOR_LEGGINGS = REGISTRY.register("blue_mermaid_armor_leggings", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.LEGS, new Item.Properties()));
	public static final RegistryObject<Item> BROKEN_BLADE_ITEM = REGISTRY.register("broken_blade_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CORE_1 = REGISTRY.register("core_1", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CORE_2 = REGISTRY.register("core_2", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CORE_3 = REGISTRY.register("core_3", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CORE_4 = REGISTRY.register("core_4", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CORE_5 = REGISTRY.register("core_5", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CRYSTAL_ROSE_ITEM = REGISTRY.register("crystal_rose_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CURSED_TOME_ITEM = REGISTRY.register("cursed_tome_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> DEBUGSTICK = REGISTRY.register("debugstick", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> DEMON_EYE_ITEM = REGISTRY.register("demon_eye_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> DEMON_TEAR_ITEM = REGISTRY.register("demon_tear_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> DIVING_SUIT_ARMOR_BOOTS = REGISTRY.register("diving_suit_armor_boots", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.FEET, new Item.Properties()));
	public static final RegistryObject<Item> DIVING_SUIT_ARMOR_CHESTPLATE = REGISTRY.register("diving_suit_armor_chestplate", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.CHEST, new Item.Properties()));
	public static final RegistryObject<Item> DIVING_SUIT_ARMOR_HELMET = REGISTRY.register("diving_suit_armor_helmet", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.HEAD, new Item.Properties()));
	public static final RegistryObject<Item> DIVING_SUIT_ARMOR_LEGGINGS = REGISTRY.register("diving_suit_armor_leggings", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.LEGS, new Item.Properties()));
	public static final RegistryObject<Item> EARTH_RUNE = REGISTRY.register("earth_rune", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> EQUIPMENT_MANAGER = REGISTRY.register("equipment_manager", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ESSENCE_DEATH = REGISTRY.register("essence_death", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ESSENCE_LANTERN = REGISTRY.register("essence_lantern", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ESSENCE_SUMMON = REGISTRY.register("essence_summon", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> FIRE_RUNE = REGISTRY.register("fire_rune", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> GREEN_MERMAID_ARMOR_BOOTS = REGISTRY.register("green_mermaid_armor_boots", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.FEET, new Item.Properties()));
	public static final RegistryObject<Item> GREEN_MERMAID_ARMOR_CHESTPLATE = REGISTRY.register("green_mermaid_armor_chestplate", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.CHEST, new Item.Properties()));
	public static final RegistryObject<Item> GREEN_MERMAID_ARMOR_HELMET = REGISTRY.register("green_mermaid_armor_helmet", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.HEAD, new Item.Properties()));
	public static final RegistryObject<Item> GREEN_MERMAID_ARMOR_LEGGINGS = REGISTRY.register("green_mermaid_armor_leggings", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.LEGS, new Item.Properties()));
	public static final RegistryObject<Item> MAGMA_ROD_ITEM = REGISTRY.register("magma_rod_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> MIRROR = REGISTRY.register("mirror", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> MYSTERIOUS_DEVICE_ITEM = REGISTRY.register("mysterious_device_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ORB_HELLFIRE_ITEM = REGISTRY.register("orb_hellfire_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> PLASMA_WAND_ITEM = REGISTRY.register("plasma_wand_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> RACE_SELECT = REGISTRY.register("race_select", () -> new RaceSelectItem());
	public static final RegistryObject<Item> ROHANS_CANDLE_ITEM = REGISTRY.register("rohans_candle_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SCORPION_CHAIN_ITEM = REGISTRY.register("scorpion_chain_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SPECIAL_RACE_ARMOR_BOOTS = REGISTRY.register("special_race_armor_boots", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.FEET, new Item.Properties()));
	public static final RegistryObject<Item> SUMMONING_POWDER_BROWN = REGISTRY.register("summoning_powder_brown", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SUMMONING_POWDER_GREEN = REGISTRY.register("summoning_powder_green", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SUMMONING_POWDER_PURPLE = REGISTRY.register("summoning_powder_purple", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SUMMONING_STAFF = REGISTRY.register("summoning_staff", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> UMBRELLA = REGISTRY.register("umbrella", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> VOID_CRYSTAL_ITEM = REGISTRY.register("void_crystal_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> VOID_EYE_ITEM = REGISTRY.register("void_eye_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> VOID_TEAR_ITEM = REGISTRY.register("void_tear_item", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> WATER_RUNE = REGISTRY.register("water_rune", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> YELLOW_MERMAID_ARMOR_BOOTS = REGISTRY.register("yellow_mermaid_armor_boots", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.FEET, new Item.Properties()));
	public static final RegistryObject<Item> YELLOW_MERMAID_ARMOR_CHESTPLATE = REGISTRY.register("yellow_mermaid_armor_chestplate", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.CHEST, new Item.Properties()));
	public static final RegistryObject<Item> YELLOW_MERMAID_ARMOR_HELMET = REGISTRY.register("yellow_mermaid_armor_helmet", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.HEAD, new Item.Properties()));
	public static final RegistryObject<Item> YELLOW_MERMAID_ARMOR_LEGGINGS = REGISTRY.register("yellow_mermaid_armor_leggings", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.LEGS, new Item.Properties()));
	public static final RegistryObject<Item> ANGELIC_SCULPTURE = block(CreracesModBlocks.ANGELIC_SCULPTURE);
	public static final RegistryObject<Item> OCEANIC_STATUE = block(CreracesModBlocks.OCEANIC_STATUE);
	public static final RegistryObject<Item> VOLCANIC_IDOL = block(CreracesModBlocks.VOLCANIC_IDOL);

	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
