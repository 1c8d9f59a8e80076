/*
 * Declares the mod's particle types in a Forge deferred register under the "creraces" namespace;
 * each entry is a SimpleParticleType that carries no data beyond its type. The types are created
 * only once REGISTRY is attached to the mod event bus and the particle registry event runs, and
 * their handles can be used only after that. These entries give each particle an id, but drawing
 * one on the client also needs a particle provider registered for its type.
 */
package mc.sayda.creraces.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModParticleTypes {
	/**
	 * The handles are typed as ParticleType<?> to match Forge's particle registry, so code that
	 * spawns a particle has to cast get() to SimpleParticleType to get usable particle options.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "creraces");
	/**
	 * Passing false leaves the override-limiter flag off, so the client may drop these particles
	 * when the player's particle setting is reduced or the emitter is far away.
	 */
	public static final RegistryObject<ParticleType<?>> DAY_FAIRY_PARTICLES = REGISTRY.register("day_fairy_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> NIGHT_FAIRY_PARTICLES = REGISTRY.register("night_fairy_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> SPRING_FAIRY_PARTICLES = REGISTRY.register("spring_fairy_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> SUMMER_FAIRY_PARTICLES = REGISTRY.register("summer_fairy_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> AUTUMN_FAIRY_PARTICLES = REGISTRY.register("autumn_fairy_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> WINTER_FAIRY_PARTICLES = REGISTRY.register("winter_fairy_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> FEATHERSTORM_VFX = REGISTRY.register("featherstorm_vfx", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> PATREON_HEART_1 = REGISTRY.register("patreon_heart_1", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> PATREON_HEART_2 = REGISTRY.register("patreon_heart_2", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> PATREON_HEART_3 = REGISTRY.register("patreon_heart_3", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> LEAF_VFX = REGISTRY.register("leaf_vfx", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> PAW_PRINT_VFX = REGISTRY.register("paw_print_vfx", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> HONEY_VFX = REGISTRY.register("honey_vfx", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> HONEY_GROUND_VFX = REGISTRY.register("honey_ground_vfx", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> RAT_VENOM_VFX = REGISTRY.register("rat_venom_vfx", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> POISON_EMITTER_VFX = REGISTRY.register("poison_emitter_vfx", () -> new SimpleParticleType(false));
	/**
	 * The three marker types pass true, which turns the override limiter on, so they spawn
	 * regardless of the particle setting and distance checks that apply to the entries above.
	 */
	public static final RegistryObject<ParticleType<?>> MARKER = REGISTRY.register("marker", () -> new SimpleParticleType(true));
	public static final RegistryObject<ParticleType<?>> MARKER_MOVE = REGISTRY.register("marker_move", () -> new SimpleParticleType(true));
	public static final RegistryObject<ParticleType<?>> MARKER_ATTACK = REGISTRY.register("marker_attack", () -> new SimpleParticleType(true));
}
