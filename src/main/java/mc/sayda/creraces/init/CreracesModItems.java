/*
 * Creates all of the mod's items through one deferred register for the creraces namespace, and
 * keeps one RegistryObject handle per item so other code can reach each instance through get().
 * The entries are of four kinds: plain items, armour pieces built directly from ArmorItem,
 * instances of the mod's own item classes, and block items made by the block helper from handles
 * in CreracesModBlocks. Static fields initialise top to bottom, so REGISTRY must stay the first
 * field, or every register call below would run against null. A client-only nested handler adds a
 * model property to the essence summon item during client setup.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.item.AncientAxeItemItem;
import mc.sayda.creraces.item.AncientKeyItemItem;
import mc.sayda.creraces.item.AncientShardActiveItemItem;
import mc.sayda.creraces.item.AncientShardItemItem;
import mc.sayda.creraces.item.BlueCrystalItem;
import mc.sayda.creraces.item.BrokenBladeItemItem;
import mc.sayda.creraces.item.CrystalRoseItemItem;
import mc.sayda.creraces.item.CursedTomeItemItem;
import mc.sayda.creraces.item.DaggerItem;
import mc.sayda.creraces.item.DebugstickItem;
import mc.sayda.creraces.item.DemonEyeItemItem;
import mc.sayda.creraces.item.DemonTearItemItem;
import mc.sayda.creraces.item.DivingSuitArmorItem;
import mc.sayda.creraces.item.DwarfBlueprintItem;
import mc.sayda.creraces.item.EquipmentManagerItem;
import mc.sayda.creraces.item.EssenceLanternItem;
import mc.sayda.creraces.item.EssenceSummonItem;
import mc.sayda.creraces.item.GolemTabletItem;
import mc.sayda.creraces.item.GreenCrystalItem;
import mc.sayda.creraces.item.ItemShopItem;
import mc.sayda.creraces.item.ItemStorageItem;
import mc.sayda.creraces.item.MagmaRodItemItem;
import mc.sayda.creraces.item.MirrorItem;
import mc.sayda.creraces.item.MysteriousDeviceItemItem;
import mc.sayda.creraces.item.OrbHellfireItemItem;
import mc.sayda.creraces.item.PlasmaWandItemItem;
import mc.sayda.creraces.item.RaceSelectItem;
import mc.sayda.creraces.item.RatSceptreItem;
import mc.sayda.creraces.item.RecipeBookItem;
import mc.sayda.creraces.item.RedCrystalItem;
import mc.sayda.creraces.item.RohansCandleItemItem;
import mc.sayda.creraces.item.ScorpionChainItemItem;
import mc.sayda.creraces.item.SummoningStaffItem;
import mc.sayda.creraces.item.SunProtectionHelmetItem;
import mc.sayda.creraces.item.SunscreenItem;
import mc.sayda.creraces.item.UmbrellaItem;
import mc.sayda.creraces.item.VoidCrystalItemItem;
import mc.sayda.creraces.item.VoidEyeItemItem;
import mc.sayda.creraces.item.VoidTearItemItem;
import mc.sayda.creraces.item.YellowCrystalItem;
import mc.sayda.creraces.procedures.EssenceSummonReturnTypeProcedure;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModItems {
	/**
	 * The register only queues suppliers. None of the items below exist until REGISTRY has been
	 * attached to the mod event bus and the item registry event fires, and calling get() on a
	 * handle before then fails. Each name passed to register must be unique within this register,
	 * since DeferredRegister rejects a duplicate name. Each name must also be a valid resource
	 * path.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "creraces");
	/**
	 * Plain entries such as the runes, cores, essence of death and summoning powders have no class
	 * of their own. They carry no overrides, so they offer only what the base Item class gives
	 * with default properties.
	 */
	public static final RegistryObject<Item> AIR_RUNE = REGISTRY.register("air_rune", () -> new Item(new Item.Properties()));
	/**
	 * Custom item classes are built with no arguments inside the supplier, so each class sets its
	 * own properties in its constructor. The supplier runs when the item registry is filled, not
	 * when this field is initialised.
	 */
	public static final RegistryObject<Item> ANCIENT_AXE_ITEM = REGISTRY.register("ancient_axe_item", () -> new AncientAxeItemItem());
	public static final RegistryObject<Item> ANCIENT_KEY_ITEM = REGISTRY.register("ancient_key_item", () -> new AncientKeyItemItem());
	public static final RegistryObject<Item> ANCIENT_SHARD_ACTIVE_ITEM = REGISTRY.register("ancient_shard_active_item", () -> new AncientShardActiveItemItem());
	public static final RegistryObject<Item> ANCIENT_SHARD_ITEM = REGISTRY.register("ancient_shard_item", () -> new AncientShardItemItem());
	public static final RegistryObject<Item> BLUE_CRYSTAL = REGISTRY.register("blue_crystal", () -> new BlueCrystalItem());
	/**
	 * The three mermaid armour sets and the special race boots all use the same
	 * ArmorMaterials.f_40455_ constant and differ only by EquipmentSlot. Their defence and
	 * durability therefore come from that one material, and changing it here touches all thirteen
	 * pieces.
	 */
	public static final RegistryObject<Item> BLUE_MERMAID_ARMOR_BOOTS = REGISTRY.register("blue_mermaid_armor_boots", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.FEET, new Item.Properties()));
	public static final RegistryObject<Item> BLUE_MERMAID_ARMOR_CHESTPLATE = REGISTRY.register("blue_mermaid_armor_chestplate", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.CHEST, new Item.Properties()));
	public static final RegistryObject<Item> BLUE_MERMAID_ARMOR_HELMET = REGISTRY.register("blue_mermaid_armor_helmet", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.HEAD, new Item.Properties()));
	public static final RegistryObject<Item> BLUE_MERMAID_ARMOR_LEGGINGS = REGISTRY.register("blue_mermaid_armor_leggings", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.LEGS, new Item.Properties()));
	public static final RegistryObject<Item> BROKEN_BLADE_ITEM = REGISTRY.register("broken_blade_item", () -> new BrokenBladeItemItem());
	/**
	 * The five cores are separate registry entries, not one item with a tier value. Code that
	 * tells them apart must compare against the handles CORE_1 to CORE_5 one by one.
	 */
	public static final RegistryObject<Item> CORE_1 = REGISTRY.register("core_1", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CORE_2 = REGISTRY.register("core_2", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CORE_3 = REGISTRY.register("core_3", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CORE_4 = REGISTRY.register("core_4", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CORE_5 = REGISTRY.register("core_5", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CRYSTAL_ROSE_ITEM = REGISTRY.register("crystal_rose_item", () -> new CrystalRoseItemItem());
	public static final RegistryObject<Item> CURSED_TOME_ITEM = REGISTRY.register("cursed_tome_item", () -> new CursedTomeItemItem());
	public static final RegistryObject<Item> DAGGER = REGISTRY.register("dagger", () -> new DaggerItem());
	public static final RegistryObject<Item> DEBUGSTICK = REGISTRY.register("debugstick", () -> new DebugstickItem());
	public static final RegistryObject<Item> DEMON_EYE_ITEM = REGISTRY.register("demon_eye_item", () -> new DemonEyeItemItem());
	public static final RegistryObject<Item> DEMON_TEAR_ITEM = REGISTRY.register("demon_tear_item", () -> new DemonTearItemItem());
	/**
	 * The diving suit pieces are nested classes of DivingSuitArmorItem, one per slot, each with a
	 * no-argument constructor. The mermaid sets, by contrast, use ArmorItem directly with a
	 * material and slot.
	 */
	public static final RegistryObject<Item> DIVING_SUIT_ARMOR_BOOTS = REGISTRY.register("diving_suit_armor_boots", () -> new DivingSuitArmorItem.Boots());
	public static final RegistryObject<Item> DIVING_SUIT_ARMOR_CHESTPLATE = REGISTRY.register("diving_suit_armor_chestplate", () -> new DivingSuitArmorItem.Chestplate());
	public static final RegistryObject<Item> DIVING_SUIT_ARMOR_HELMET = REGISTRY.register("diving_suit_armor_helmet", () -> new DivingSuitArmorItem.Helmet());
	public static final RegistryObject<Item> DIVING_SUIT_ARMOR_LEGGINGS = REGISTRY.register("diving_suit_armor_leggings", () -> new DivingSuitArmorItem.Leggings());
	public static final RegistryObject<Item> EARTH_RUNE = REGISTRY.register("earth_rune", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> EQUIPMENT_MANAGER = REGISTRY.register("equipment_manager", () -> new EquipmentManagerItem());
	public static final RegistryObject<Item> ESSENCE_DEATH = REGISTRY.register("essence_death", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ESSENCE_LANTERN = REGISTRY.register("essence_lantern", () -> new EssenceLanternItem());
	/**
	 * ESSENCE_SUMMON is also used by the client handler below, which attaches a model property to
	 * this item, so renaming the handle means updating that handler.
	 */
	public static final RegistryObject<Item> ESSENCE_SUMMON = REGISTRY.register("essence_summon", () -> new EssenceSummonItem());
	public static final RegistryObject<Item> FIRE_RUNE = REGISTRY.register("fire_rune", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> GREEN_CRYSTAL = REGISTRY.register("green_crystal", () -> new GreenCrystalItem());
	public static final RegistryObject<Item> GREEN_MERMAID_ARMOR_BOOTS = REGISTRY.register("green_mermaid_armor_boots", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.FEET, new Item.Properties()));
	public static final RegistryObject<Item> GREEN_MERMAID_ARMOR_CHESTPLATE = REGISTRY.register("green_mermaid_armor_chestplate", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.CHEST, new Item.Properties()));
	public static final RegistryObject<Item> GREEN_MERMAID_ARMOR_HELMET = REGISTRY.register("green_mermaid_armor_helmet", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.HEAD, new Item.Properties()));
	public static final RegistryObject<Item> GREEN_MERMAID_ARMOR_LEGGINGS = REGISTRY.register("green_mermaid_armor_leggings", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.LEGS, new Item.Properties()));
	public static final RegistryObject<Item> MAGMA_ROD_ITEM = REGISTRY.register("magma_rod_item", () -> new MagmaRodItemItem());
	public static final RegistryObject<Item> MIRROR = REGISTRY.register("mirror", () -> new MirrorItem());
	public static final RegistryObject<Item> MYSTERIOUS_DEVICE_ITEM = REGISTRY.register("mysterious_device_item", () -> new MysteriousDeviceItemItem());
	public static final RegistryObject<Item> ORB_HELLFIRE_ITEM = REGISTRY.register("orb_hellfire_item", () -> new OrbHellfireItemItem());
	public static final RegistryObject<Item> PLASMA_WAND_ITEM = REGISTRY.register("plasma_wand_item", () -> new PlasmaWandItemItem());
	public static final RegistryObject<Item> RACE_SELECT = REGISTRY.register("race_select", () -> new RaceSelectItem());
	public static final RegistryObject<Item> RAT_SCEPTRE = REGISTRY.register("rat_sceptre", () -> new RatSceptreItem());
	public static final RegistryObject<Item> RED_CRYSTAL = REGISTRY.register("red_crystal", () -> new RedCrystalItem());
	public static final RegistryObject<Item> ROHANS_CANDLE_ITEM = REGISTRY.register("rohans_candle_item", () -> new RohansCandleItemItem());
	public static final RegistryObject<Item> SCORPION_CHAIN_ITEM = REGISTRY.register("scorpion_chain_item", () -> new ScorpionChainItemItem());
	public static final RegistryObject<Item> SPECIAL_RACE_ARMOR_BOOTS = REGISTRY.register("special_race_armor_boots", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.FEET, new Item.Properties()));
	public static final RegistryObject<Item> SUMMONING_POWDER_BROWN = REGISTRY.register("summoning_powder_brown", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SUMMONING_POWDER_GREEN = REGISTRY.register("summoning_powder_green", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SUMMONING_POWDER_PURPLE = REGISTRY.register("summoning_powder_purple", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SUMMONING_STAFF = REGISTRY.register("summoning_staff", () -> new SummoningStaffItem());
	public static final RegistryObject<Item> SUNSCREEN = REGISTRY.register("sunscreen", () -> new SunscreenItem());
	public static final RegistryObject<Item> SUN_PROTECTION_HELMET = REGISTRY.register("sun_protection_helmet", () -> new SunProtectionHelmetItem());
	public static final RegistryObject<Item> UMBRELLA = REGISTRY.register("umbrella", () -> new UmbrellaItem());
	public static final RegistryObject<Item> VOID_CRYSTAL_ITEM = REGISTRY.register("void_crystal_item", () -> new VoidCrystalItemItem());
	public static final RegistryObject<Item> VOID_EYE_ITEM = REGISTRY.register("void_eye_item", () -> new VoidEyeItemItem());
	public static final RegistryObject<Item> VOID_TEAR_ITEM = REGISTRY.register("void_tear_item", () -> new VoidTearItemItem());
	public static final RegistryObject<Item> WATER_RUNE = REGISTRY.register("water_rune", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> YELLOW_CRYSTAL = REGISTRY.register("yellow_crystal", () -> new YellowCrystalItem());
	public static final RegistryObject<Item> YELLOW_MERMAID_ARMOR_BOOTS = REGISTRY.register("yellow_mermaid_armor_boots", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.FEET, new Item.Properties()));
	public static final RegistryObject<Item> YELLOW_MERMAID_ARMOR_CHESTPLATE = REGISTRY.register("yellow_mermaid_armor_chestplate", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.CHEST, new Item.Properties()));
	public static final RegistryObject<Item> YELLOW_MERMAID_ARMOR_HELMET = REGISTRY.register("yellow_mermaid_armor_helmet", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.HEAD, new Item.Properties()));
	public static final RegistryObject<Item> YELLOW_MERMAID_ARMOR_LEGGINGS = REGISTRY.register("yellow_mermaid_armor_leggings", () -> new ArmorItem(ArmorMaterials.f_40455_, EquipmentSlot.LEGS, new Item.Properties()));
	/**
	 * The entries from GOLEM_TABLET onward break the alphabetical order used above. Order here
	 * only sets the sequence of registration within this register; the item ids come from the name
	 * strings.
	 */
	public static final RegistryObject<Item> GOLEM_TABLET = REGISTRY.register("golem_tablet", () -> new GolemTabletItem());
	public static final RegistryObject<Item> ITEM_STORAGE = REGISTRY.register("item_storage", () -> new ItemStorageItem());
	public static final RegistryObject<Item> DWARF_BLUEPRINT = REGISTRY.register("dwarf_blueprint", () -> new DwarfBlueprintItem());
	public static final RegistryObject<Item> RECIPE_BOOK = REGISTRY.register("recipe_book", () -> new RecipeBookItem());
	public static final RegistryObject<Item> ITEM_SHOP = REGISTRY.register("item_shop", () -> new ItemShopItem());
	/**
	 * Block items go through the block helper, which takes each item's name from the block's own
	 * id. Each of these items is therefore registered under the same name as its block in
	 * CreracesModBlocks.
	 */
	public static final RegistryObject<Item> ANGELIC_SCULPTURE = block(CreracesModBlocks.ANGELIC_SCULPTURE);
	public static final RegistryObject<Item> OCEANIC_STATUE = block(CreracesModBlocks.OCEANIC_STATUE);
	public static final RegistryObject<Item> VOLCANIC_IDOL = block(CreracesModBlocks.VOLCANIC_IDOL);
	public static final RegistryObject<Item> LANDMINE = block(CreracesModBlocks.LANDMINE);
	public static final RegistryObject<Item> RAT_HOLE = block(CreracesModBlocks.RAT_HOLE);
	public static final RegistryObject<Item> RUNIC_CONTROL_PANEL = block(CreracesModBlocks.RUNIC_CONTROL_PANEL);
	public static final RegistryObject<Item> MORTAR_PESTLE = block(CreracesModBlocks.MORTAR_PESTLE);
	public static final RegistryObject<Item> RUNIC_PILLAR = block(CreracesModBlocks.RUNIC_PILLAR);
	public static final RegistryObject<Item> VILLAGE_HARASSER = block(CreracesModBlocks.VILLAGE_HARASSER);

	/**
	 * Nesting the handler lets it be limited to the client distribution, so its use of
	 * ItemProperties, a client rendering class, is never loaded on a dedicated server. It sits on
	 * the MOD bus because FMLClientSetupEvent is posted there.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ItemsClientSideHandler {
		/**
		 * Client setup runs after the item registry has been filled, so ESSENCE_SUMMON.get()
		 * returns a value by the time the queued task runs.
		 */
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
			// Forge may run client setup handlers in parallel across mods, so the registration is
			// wrapped in enqueueWork, which runs it later on the main thread. The registered
			// function ignores the level, entity and id arguments and returns the procedure's
			// result for the stack, cast from double to float.
			event.enqueueWork(() -> {
				// The essence's model follows the undead type stored on the stack
				ItemProperties.m_174570_(ESSENCE_SUMMON.get(), new ResourceLocation("creraces:essence_summon_type"),
						(itemStackToRender, clientWorld, entity, itemEntityId) -> (float) EssenceSummonReturnTypeProcedure.execute(itemStackToRender));
			});
		}
	}

	/**
	 * Registers a BlockItem with default properties for the given block handle. Only block.getId()
	 * is read when this method runs, which works because a RegistryObject knows its id before its
	 * value exists. block.get() is called inside the supplier, so it runs only when the item
	 * registry fills, after Forge has registered blocks.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// The item name comes from block.getId() through m_135815_. If a name produced this way
		// matches a name already used in this register, DeferredRegister rejects it as a
		// duplicate.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
