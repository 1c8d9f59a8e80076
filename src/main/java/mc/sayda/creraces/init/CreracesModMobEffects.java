/*
 * Declares the mod's status effects in a Forge deferred register under the "creraces" namespace,
 * with one static RegistryObject handle per effect. Each register call only records a name and a
 * supplier. The effect objects are built when Forge fires the mob effect registry event, which
 * happens only once REGISTRY has been attached to the mod event bus. Other code reaches an effect
 * through its handle's get(), which works only after that event has run, so the handles must not
 * be dereferenced while classes are still loading. The string passed to register becomes the
 * effect's id, not the field or class name.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.potion.AirElementEffectMobEffect;
import mc.sayda.creraces.potion.AsleepMobEffect;
import mc.sayda.creraces.potion.BleedingEffectMobEffect;
import mc.sayda.creraces.potion.BlindedMobEffect;
import mc.sayda.creraces.potion.BoilingMobEffect;
import mc.sayda.creraces.potion.BurnoutEffectMobEffect;
import mc.sayda.creraces.potion.CamouflageEffectMobEffect;
import mc.sayda.creraces.potion.DizzinessMobEffect;
import mc.sayda.creraces.potion.DrowsyMobEffect;
import mc.sayda.creraces.potion.DryadCurseMobEffect;
import mc.sayda.creraces.potion.EarthElementEffectMobEffect;
import mc.sayda.creraces.potion.FairyBlessingMobEffect;
import mc.sayda.creraces.potion.FeatherstormMobEffect;
import mc.sayda.creraces.potion.FireElementEffectMobEffect;
import mc.sayda.creraces.potion.FoulPlayMobEffect;
import mc.sayda.creraces.potion.FriendOfTheForestEffectMobEffect;
import mc.sayda.creraces.potion.FrozenMobEffect;
import mc.sayda.creraces.potion.ImmortalityMobEffect;
import mc.sayda.creraces.potion.LifeDrainMobEffect;
import mc.sayda.creraces.potion.LifeStealEffectMobEffect;
import mc.sayda.creraces.potion.MaulMobEffect;
import mc.sayda.creraces.potion.OrckishRageMobEffect;
import mc.sayda.creraces.potion.OverheatingMobEffect;
import mc.sayda.creraces.potion.PredatorStackEffectMobEffect;
import mc.sayda.creraces.potion.RatVenomMobEffect;
import mc.sayda.creraces.potion.RevealedMobEffect;
import mc.sayda.creraces.potion.RootedMobEffect;
import mc.sayda.creraces.potion.SoggyMobEffect;
import mc.sayda.creraces.potion.StunnedMobEffect;
import mc.sayda.creraces.potion.SunProtectionEffectMobEffect;
import mc.sayda.creraces.potion.TauntMobEffect;
import mc.sayda.creraces.potion.TheCloudsBlessingMobEffect;
import mc.sayda.creraces.potion.TheLakesBlessingMobEffect;
import mc.sayda.creraces.potion.TheMountainsCallMobEffect;
import mc.sayda.creraces.potion.TheTreesBlessingMobEffect;
import mc.sayda.creraces.potion.ThornsEffectMobEffect;
import mc.sayda.creraces.potion.TrollCurseMobEffect;
import mc.sayda.creraces.potion.TrueInvisibilityMobEffect;
import mc.sayda.creraces.potion.WaterElementEffectMobEffect;
import mc.sayda.creraces.potion.WaterResistanceEffectMobEffect;
import mc.sayda.creraces.potion.WildHuntEffectMobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Static initialisers run top to bottom, so REGISTRY exists before the first register call uses
 * it. Moving an entry above it would not compile, because it would be an illegal forward reference
 * to REGISTRY.
 */
public class CreracesModMobEffects {
	/**
	 * DeferredRegister.create ties this register to the vanilla mob effect registry and the
	 * "creraces" mod id, so every entry below gets an id of the form creraces:<name>; for example,
	 * "wild_hunt" becomes creraces:wild_hunt.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "creraces");
	/**
	 * Each supplier builds a new effect instance when Forge calls it during registration, and that
	 * instance is what WILD_HUNT.get() returns afterwards.
	 */
	public static final RegistryObject<MobEffect> WILD_HUNT = REGISTRY.register("wild_hunt", () -> new WildHuntEffectMobEffect());
	public static final RegistryObject<MobEffect> LIFE_STEAL = REGISTRY.register("life_steal", () -> new LifeStealEffectMobEffect());
	public static final RegistryObject<MobEffect> BURNOUT = REGISTRY.register("burnout", () -> new BurnoutEffectMobEffect());
	public static final RegistryObject<MobEffect> WATER_RESISTANCE = REGISTRY.register("water_resistance", () -> new WaterResistanceEffectMobEffect());
	public static final RegistryObject<MobEffect> PREDATOR_STACK_EFFECT = REGISTRY.register("predator_stack_effect", () -> new PredatorStackEffectMobEffect());
	/**
	 * The id is spelled "camoflauge" while the class is CamouflageEffectMobEffect, so anything
	 * that looks this effect up by id, such as commands or data files, has to use the id's
	 * spelling exactly.
	 */
	public static final RegistryObject<MobEffect> CAMOFLAUGE = REGISTRY.register("camoflauge", () -> new CamouflageEffectMobEffect());
	public static final RegistryObject<MobEffect> FIRE_ELEMENT_EFFECT = REGISTRY.register("fire_element_effect", () -> new FireElementEffectMobEffect());
	public static final RegistryObject<MobEffect> WATER_ELEMENT_EFFECT = REGISTRY.register("water_element_effect", () -> new WaterElementEffectMobEffect());
	public static final RegistryObject<MobEffect> EARTH_ELEMENT_EFFECT = REGISTRY.register("earth_element_effect", () -> new EarthElementEffectMobEffect());
	public static final RegistryObject<MobEffect> AIR_ELEMENT_EFFECT = REGISTRY.register("air_element_effect", () -> new AirElementEffectMobEffect());
	public static final RegistryObject<MobEffect> BLEEDING = REGISTRY.register("bleeding", () -> new BleedingEffectMobEffect());
	public static final RegistryObject<MobEffect> THORNS = REGISTRY.register("thorns", () -> new ThornsEffectMobEffect());
	public static final RegistryObject<MobEffect> FRIEND_OF_THE_FOREST = REGISTRY.register("friend_of_the_forest", () -> new FriendOfTheForestEffectMobEffect());
	public static final RegistryObject<MobEffect> SUN_PROTECTION = REGISTRY.register("sun_protection", () -> new SunProtectionEffectMobEffect());
	public static final RegistryObject<MobEffect> TROLL_CURSE = REGISTRY.register("troll_curse", () -> new TrollCurseMobEffect());
	/**
	 * The id uses "orcish" but the class is OrckishRageMobEffect, so searching by one spelling
	 * will not find the other.
	 */
	public static final RegistryObject<MobEffect> ORCISH_RAGE = REGISTRY.register("orcish_rage", () -> new OrckishRageMobEffect());
	/**
	 * The id and field say healing_prayer, but the supplier builds a FairyBlessingMobEffect, so
	 * the behaviour of creraces:healing_prayer comes from that class.
	 */
	public static final RegistryObject<MobEffect> HEALING_PRAYER = REGISTRY.register("healing_prayer", () -> new FairyBlessingMobEffect());
	public static final RegistryObject<MobEffect> BLINDED = REGISTRY.register("blinded", () -> new BlindedMobEffect());
	public static final RegistryObject<MobEffect> DIZZINESS = REGISTRY.register("dizziness", () -> new DizzinessMobEffect());
	public static final RegistryObject<MobEffect> FROZEN = REGISTRY.register("frozen", () -> new FrozenMobEffect());
	public static final RegistryObject<MobEffect> TRUE_INVISIBILITY = REGISTRY.register("true_invisibility", () -> new TrueInvisibilityMobEffect());
	public static final RegistryObject<MobEffect> DROWSY = REGISTRY.register("drowsy", () -> new DrowsyMobEffect());
	public static final RegistryObject<MobEffect> ASLEEP = REGISTRY.register("asleep", () -> new AsleepMobEffect());
	public static final RegistryObject<MobEffect> IMMORTALITY = REGISTRY.register("immortality", () -> new ImmortalityMobEffect());
	public static final RegistryObject<MobEffect> FOUL_PLAY = REGISTRY.register("foul_play", () -> new FoulPlayMobEffect());
	public static final RegistryObject<MobEffect> BOILING = REGISTRY.register("boiling", () -> new BoilingMobEffect());
	/**
	 * The id call_dryad is backed by TheTreesBlessingMobEffect, so changes to how this effect
	 * behaves belong in that class.
	 */
	public static final RegistryObject<MobEffect> CALL_DRYAD = REGISTRY.register("call_dryad", () -> new TheTreesBlessingMobEffect());
	public static final RegistryObject<MobEffect> MAUL = REGISTRY.register("maul", () -> new MaulMobEffect());
	public static final RegistryObject<MobEffect> STUNNED = REGISTRY.register("stunned", () -> new StunnedMobEffect());
	public static final RegistryObject<MobEffect> FEATHERSTORM = REGISTRY.register("featherstorm", () -> new FeatherstormMobEffect());
	public static final RegistryObject<MobEffect> REVEALED = REGISTRY.register("revealed", () -> new RevealedMobEffect());
	public static final RegistryObject<MobEffect> DRYAD_CURSE = REGISTRY.register("dryad_curse", () -> new DryadCurseMobEffect());
	public static final RegistryObject<MobEffect> ROOTED = REGISTRY.register("rooted", () -> new RootedMobEffect());
	public static final RegistryObject<MobEffect> SOGGY = REGISTRY.register("soggy", () -> new SoggyMobEffect());
	/**
	 * call_naiad here, and call_aurai and call_oread below, follow the same split as call_dryad:
	 * their suppliers build TheLakesBlessing, TheCloudsBlessing and TheMountainsCall effects
	 * respectively.
	 */
	public static final RegistryObject<MobEffect> CALL_NAIAD = REGISTRY.register("call_naiad", () -> new TheLakesBlessingMobEffect());
	public static final RegistryObject<MobEffect> CALL_AURAI = REGISTRY.register("call_aurai", () -> new TheCloudsBlessingMobEffect());
	public static final RegistryObject<MobEffect> CALL_OREAD = REGISTRY.register("call_oread", () -> new TheMountainsCallMobEffect());
	public static final RegistryObject<MobEffect> OVERHEATING = REGISTRY.register("overheating", () -> new OverheatingMobEffect());
	public static final RegistryObject<MobEffect> RAT_VENOM = REGISTRY.register("rat_venom", () -> new RatVenomMobEffect());
	public static final RegistryObject<MobEffect> TAUNT = REGISTRY.register("taunt", () -> new TauntMobEffect());
	/**
	 * A new effect needs only another register call here, because its handle is filled in by the
	 * same registry event as every other entry.
	 */
	public static final RegistryObject<MobEffect> LIFE_DRAIN = REGISTRY.register("life_drain", () -> new LifeDrainMobEffect());
}
