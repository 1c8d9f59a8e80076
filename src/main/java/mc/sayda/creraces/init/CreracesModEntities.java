/*
 * Declares the mod's thirty-five entity types in one deferred registry and supplies each type's
 * attribute set when the mod event bus fires EntityAttributeCreationEvent. Every type is built
 * with the same 0.6f, 1.8f pair passed to m_20699_. The first fifteen use MobCategory.MONSTER and
 * the remaining twenty use MobCategory.CREATURE. Each constant's registry name is also the name
 * register passes to the builder's final call, and registerAttributes pairs every constant with
 * the createAttributes result of the class its builder constructs.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.entity.AmogusEntity;
import mc.sayda.creraces.entity.BabombEntity;
import mc.sayda.creraces.entity.BigBerthaEntity;
import mc.sayda.creraces.entity.CrawlerEntity;
import mc.sayda.creraces.entity.ForestGolemEarthEntity;
import mc.sayda.creraces.entity.Ghoul2Entity;
import mc.sayda.creraces.entity.Ghoul3Entity;
import mc.sayda.creraces.entity.GoblinAirshipEntity;
import mc.sayda.creraces.entity.GoblinTurretTier1Entity;
import mc.sayda.creraces.entity.GoblinTurretTier1EvilEntity;
import mc.sayda.creraces.entity.GoblinTurretTier2Entity;
import mc.sayda.creraces.entity.KitsuneBlackEntity;
import mc.sayda.creraces.entity.KitsuneBlueEntity;
import mc.sayda.creraces.entity.KitsuneGoldenEntity;
import mc.sayda.creraces.entity.KitsuneOrangeEntity;
import mc.sayda.creraces.entity.KitsunePurpleEntity;
import mc.sayda.creraces.entity.KitsuneRedEntity;
import mc.sayda.creraces.entity.KitsuneWhiteEntity;
import mc.sayda.creraces.entity.PoisonEmitterEntity;
import mc.sayda.creraces.entity.Ranger2Entity;
import mc.sayda.creraces.entity.Ranger3Entity;
import mc.sayda.creraces.entity.RangerEntity;
import mc.sayda.creraces.entity.RatkinEntity;
import mc.sayda.creraces.entity.RemainsEntity;
import mc.sayda.creraces.entity.RemainsUndeadEntity;
import mc.sayda.creraces.entity.Rogue2Entity;
import mc.sayda.creraces.entity.Rogue3Entity;
import mc.sayda.creraces.entity.RogueEntity;
import mc.sayda.creraces.entity.RollingBarrelEntity;
import mc.sayda.creraces.entity.SpiritOrbEntity;
import mc.sayda.creraces.entity.Titan2Entity;
import mc.sayda.creraces.entity.Titan3Entity;
import mc.sayda.creraces.entity.TitanEntity;
import mc.sayda.creraces.entity.TornadoEntity;
import mc.sayda.creraces.entity.WraithEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreracesModEntities {
	/**
	 * Entries are only declared here. The types are created when this DeferredRegister is
	 * processed, and each RegistryObject's get() is usable only after that.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, "creraces");
	/**
	 * The registry name ghoul_1 constructs WraithEntity, whose constructor taking the EntityType
	 * and the Level fits the factory. registerAttributes therefore takes this type's values from
	 * WraithEntity.createAttributes.
	 */
	public static final RegistryObject<EntityType<WraithEntity>> GHOUL_1 = register("ghoul_1",
			EntityType.Builder.<WraithEntity>m_20704_(WraithEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<Ghoul2Entity>> GHOUL_2 = register("ghoul_2",
			EntityType.Builder.<Ghoul2Entity>m_20704_(Ghoul2Entity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<Ghoul3Entity>> GHOUL_3 = register("ghoul_3",
			EntityType.Builder.<Ghoul3Entity>m_20704_(Ghoul3Entity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	/**
	 * Rangers, rogues and titans each come in three tiers, and every tier is a separate class and
	 * registry name with otherwise identical builder settings.
	 */
	public static final RegistryObject<EntityType<RangerEntity>> RANGER_1 = register("ranger_1",
			EntityType.Builder.<RangerEntity>m_20704_(RangerEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<Ranger2Entity>> RANGER_2 = register("ranger_2",
			EntityType.Builder.<Ranger2Entity>m_20704_(Ranger2Entity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<Ranger3Entity>> RANGER_3 = register("ranger_3",
			EntityType.Builder.<Ranger3Entity>m_20704_(Ranger3Entity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<RogueEntity>> ROGUE_1 = register("rogue_1",
			EntityType.Builder.<RogueEntity>m_20704_(RogueEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<Rogue2Entity>> ROGUE_2 = register("rogue_2",
			EntityType.Builder.<Rogue2Entity>m_20704_(Rogue2Entity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<Rogue3Entity>> ROGUE_3 = register("rogue_3",
			EntityType.Builder.<Rogue3Entity>m_20704_(Rogue3Entity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	/**
	 * titan_1 is TitanEntity and titan_3 is Titan3Entity. Both of those classes gate their target
	 * goals the same way, call TitanOnTickProcedure every tick and carry the same base attribute
	 * values.
	 */
	public static final RegistryObject<EntityType<TitanEntity>> TITAN_1 = register("titan_1",
			EntityType.Builder.<TitanEntity>m_20704_(TitanEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<Titan2Entity>> TITAN_2 = register("titan_2",
			EntityType.Builder.<Titan2Entity>m_20704_(Titan2Entity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<Titan3Entity>> TITAN_3 = register("titan_3",
			EntityType.Builder.<Titan3Entity>m_20704_(Titan3Entity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	/**
	 * CRAWLER, REMAINS and REMAINS_UNDEAD are the last of the fifteen MONSTER entries, and
	 * everything after them uses CREATURE.
	 */
	public static final RegistryObject<EntityType<CrawlerEntity>> CRAWLER = register("crawler",
			EntityType.Builder.<CrawlerEntity>m_20704_(CrawlerEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<RemainsEntity>> REMAINS = register("remains",
			EntityType.Builder.<RemainsEntity>m_20704_(RemainsEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<RemainsUndeadEntity>> REMAINS_UNDEAD = register("remains_undead",
			EntityType.Builder.<RemainsUndeadEntity>m_20704_(RemainsUndeadEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	/**
	 * The seven kitsune colours are separate classes sharing the CREATURE category and the same
	 * 0.6f, 1.8f pair.
	 */
	public static final RegistryObject<EntityType<KitsuneOrangeEntity>> KITSUNE_ORANGE = register("kitsune_orange",
			EntityType.Builder.<KitsuneOrangeEntity>m_20704_(KitsuneOrangeEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<KitsuneRedEntity>> KITSUNE_RED = register("kitsune_red",
			EntityType.Builder.<KitsuneRedEntity>m_20704_(KitsuneRedEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<KitsuneWhiteEntity>> KITSUNE_WHITE = register("kitsune_white",
			EntityType.Builder.<KitsuneWhiteEntity>m_20704_(KitsuneWhiteEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<KitsuneBlackEntity>> KITSUNE_BLACK = register("kitsune_black",
			EntityType.Builder.<KitsuneBlackEntity>m_20704_(KitsuneBlackEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<KitsuneBlueEntity>> KITSUNE_BLUE = register("kitsune_blue",
			EntityType.Builder.<KitsuneBlueEntity>m_20704_(KitsuneBlueEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<KitsuneGoldenEntity>> KITSUNE_GOLDEN = register("kitsune_golden",
			EntityType.Builder.<KitsuneGoldenEntity>m_20704_(KitsuneGoldenEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<KitsunePurpleEntity>> KITSUNE_PURPLE = register("kitsune_purple",
			EntityType.Builder.<KitsunePurpleEntity>m_20704_(KitsunePurpleEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<AmogusEntity>> AMOGUS = register("amogus",
			EntityType.Builder.<AmogusEntity>m_20704_(AmogusEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BabombEntity>> BABOMB = register("babomb",
			EntityType.Builder.<BabombEntity>m_20704_(BabombEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BigBerthaEntity>> BIG_BERTHA = register("big_bertha",
			EntityType.Builder.<BigBerthaEntity>m_20704_(BigBerthaEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<ForestGolemEarthEntity>> FOREST_GOLEM_EARTH = register("forest_golem_earth",
			EntityType.Builder.<ForestGolemEarthEntity>m_20704_(ForestGolemEarthEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GoblinAirshipEntity>> GOBLIN_AIRSHIP = register("goblin_airship",
			EntityType.Builder.<GoblinAirshipEntity>m_20704_(GoblinAirshipEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	/**
	 * The turret exists as tier 1, an evil tier 1 and tier 2, which are three distinct classes
	 * with three distinct registry names.
	 */
	public static final RegistryObject<EntityType<GoblinTurretTier1Entity>> GOBLIN_TURRET_TIER_1 = register("goblin_turret_tier_1",
			EntityType.Builder.<GoblinTurretTier1Entity>m_20704_(GoblinTurretTier1Entity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GoblinTurretTier1EvilEntity>> GOBLIN_TURRET_TIER_1_EVIL = register("goblin_turret_tier_1_evil",
			EntityType.Builder.<GoblinTurretTier1EvilEntity>m_20704_(GoblinTurretTier1EvilEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GoblinTurretTier2Entity>> GOBLIN_TURRET_TIER_2 = register("goblin_turret_tier_2",
			EntityType.Builder.<GoblinTurretTier2Entity>m_20704_(GoblinTurretTier2Entity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<PoisonEmitterEntity>> POISON_EMITTER = register("poison_emitter",
			EntityType.Builder.<PoisonEmitterEntity>m_20704_(PoisonEmitterEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<RatkinEntity>> RATKIN = register("ratkin",
			EntityType.Builder.<RatkinEntity>m_20704_(RatkinEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<RollingBarrelEntity>> ROLLING_BARREL = register("rolling_barrel",
			EntityType.Builder.<RollingBarrelEntity>m_20704_(RollingBarrelEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<SpiritOrbEntity>> SPIRIT_ORB = register("spirit_orb",
			EntityType.Builder.<SpiritOrbEntity>m_20704_(SpiritOrbEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));
	/**
	 * TORNADO constructs TornadoEntity, a PathfinderMob rather than a tameable one, with the same
	 * builder settings as every other entry.
	 */
	public static final RegistryObject<EntityType<TornadoEntity>> TORNADO = register("tornado",
			EntityType.Builder.<TornadoEntity>m_20704_(TornadoEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f));

	/**
	 * Each builder is created eagerly when its constant initialises, but m_20712_ runs only inside
	 * the supplier, when the registry creates the entry.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The same registryname is both the registry key and the argument to m_20712_, so the two
		// always agree.
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Forge gathers the attributes for living entity types through this event. Every type declared
	 * above has exactly one put here, so a newly added entry needs its own line or it gets no
	 * attribute set from this class.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each createAttributes() builder is finished with m_22265_() and stored for its type. The
		// type comes from get(), which needs REGISTRY already processed when this event fires.
		event.put(GHOUL_1.get(), WraithEntity.createAttributes().m_22265_());
		event.put(GHOUL_2.get(), Ghoul2Entity.createAttributes().m_22265_());
		event.put(GHOUL_3.get(), Ghoul3Entity.createAttributes().m_22265_());
		event.put(RANGER_1.get(), RangerEntity.createAttributes().m_22265_());
		event.put(RANGER_2.get(), Ranger2Entity.createAttributes().m_22265_());
		event.put(RANGER_3.get(), Ranger3Entity.createAttributes().m_22265_());
		event.put(ROGUE_1.get(), RogueEntity.createAttributes().m_22265_());
		event.put(ROGUE_2.get(), Rogue2Entity.createAttributes().m_22265_());
		event.put(ROGUE_3.get(), Rogue3Entity.createAttributes().m_22265_());
		// TitanEntity and Titan3Entity, like WraithEntity above and TornadoEntity below, all yield
		// the base values 0.3, 10, 0 and 3 from createAttributes.
		event.put(TITAN_1.get(), TitanEntity.createAttributes().m_22265_());
		event.put(TITAN_2.get(), Titan2Entity.createAttributes().m_22265_());
		event.put(TITAN_3.get(), Titan3Entity.createAttributes().m_22265_());
		// The order of these puts has no effect, since each one is keyed by a different type.
		event.put(CRAWLER.get(), CrawlerEntity.createAttributes().m_22265_());
		event.put(REMAINS.get(), RemainsEntity.createAttributes().m_22265_());
		event.put(REMAINS_UNDEAD.get(), RemainsUndeadEntity.createAttributes().m_22265_());
		// Each kitsune colour takes its values from its own class's createAttributes, so their
		// attributes can differ even though their builder settings match.
		event.put(KITSUNE_ORANGE.get(), KitsuneOrangeEntity.createAttributes().m_22265_());
		event.put(KITSUNE_RED.get(), KitsuneRedEntity.createAttributes().m_22265_());
		event.put(KITSUNE_WHITE.get(), KitsuneWhiteEntity.createAttributes().m_22265_());
		event.put(KITSUNE_BLACK.get(), KitsuneBlackEntity.createAttributes().m_22265_());
		event.put(KITSUNE_BLUE.get(), KitsuneBlueEntity.createAttributes().m_22265_());
		event.put(KITSUNE_GOLDEN.get(), KitsuneGoldenEntity.createAttributes().m_22265_());
		event.put(KITSUNE_PURPLE.get(), KitsunePurpleEntity.createAttributes().m_22265_());
		event.put(AMOGUS.get(), AmogusEntity.createAttributes().m_22265_());
		event.put(BABOMB.get(), BabombEntity.createAttributes().m_22265_());
		event.put(BIG_BERTHA.get(), BigBerthaEntity.createAttributes().m_22265_());
		event.put(FOREST_GOLEM_EARTH.get(), ForestGolemEarthEntity.createAttributes().m_22265_());
		event.put(GOBLIN_AIRSHIP.get(), GoblinAirshipEntity.createAttributes().m_22265_());
		// The evil tier-1 turret takes its attributes from its own class, not from
		// GoblinTurretTier1Entity.
		event.put(GOBLIN_TURRET_TIER_1.get(), GoblinTurretTier1Entity.createAttributes().m_22265_());
		event.put(GOBLIN_TURRET_TIER_1_EVIL.get(), GoblinTurretTier1EvilEntity.createAttributes().m_22265_());
		event.put(GOBLIN_TURRET_TIER_2.get(), GoblinTurretTier2Entity.createAttributes().m_22265_());
		event.put(POISON_EMITTER.get(), PoisonEmitterEntity.createAttributes().m_22265_());
		event.put(RATKIN.get(), RatkinEntity.createAttributes().m_22265_());
		event.put(ROLLING_BARREL.get(), RollingBarrelEntity.createAttributes().m_22265_());
		event.put(SPIRIT_ORB.get(), SpiritOrbEntity.createAttributes().m_22265_());
		// TORNADO's values come from TornadoEntity, whose class overrides nothing, and this is the
		// last of the thirty-five puts.
		event.put(TORNADO.get(), TornadoEntity.createAttributes().m_22265_());
	}
}
