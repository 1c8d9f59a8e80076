/*
 * Declares the mod's brewable potions in a deferred Forge registry under the creraces namespace,
 * each wrapping one of the mod's mob effects; the entries only come into being once REGISTRY is
 * attached to the mod event bus.
 */
package mc.sayda.creraces.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModPotions {
	public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(ForgeRegistries.POTIONS, "creraces");
	/**
	 * 3600 ticks is three minutes at 20 ticks per second, amplifier 0 is level I, false marks the
	 * effect non-ambient and true shows its particles.
	 */
	public static final RegistryObject<Potion> LIFE_STEAL = REGISTRY.register("life_steal",
			() -> new Potion(new MobEffectInstance(CreracesModMobEffects.LIFE_STEAL.get(), 3600, 0, false, true)));

	public static final RegistryObject<Potion> THORNS = REGISTRY.register("thorns", () -> new Potion(new MobEffectInstance(CreracesModMobEffects.THORNS.get(), 3600, 0, false, true)));

	public static final RegistryObject<Potion> SUN_PROTECTION = REGISTRY.register("sun_protection",
			() -> new Potion(new MobEffectInstance(CreracesModMobEffects.SUN_PROTECTION.get(), 3600, 0, false, true)));

	public static final RegistryObject<Potion> WATER_RESISTANCE = REGISTRY.register("water_resistance",
			() -> new Potion(new MobEffectInstance(CreracesModMobEffects.WATER_RESISTANCE.get(), 3600, 0, false, true)));

	/**
	 * A shorter duration than the others: 3200 ticks, or 160 seconds.
	 */
	public static final RegistryObject<Potion> REVEALING = REGISTRY.register("revealing", () -> new Potion(new MobEffectInstance(CreracesModMobEffects.REVEALED.get(), 3200, 0, false, true)));
}
