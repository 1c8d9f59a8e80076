/*
 * Checks the client side of the mod's particles: each type sent from the server is built by its
 * matching class with its own sprite and expires within the ticks run here. Sends go through
 * m_8767_ on the server level, whose return value counts the players reached. engine() lists what
 * the client's particle engine holds. className and sprite turn each particle into a "ClassName
 * creraces:particle/path" string for comparison.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import mc.sayda.creraces.client.particle.DayFairyParticlesParticle;
import mc.sayda.creraces.init.CreracesModParticleTypes;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class ParticlesTest {
	private static ParticleEngine engine() {
		return Minecraft.m_91087_().f_91061_;
	}

	/** day_fairy_particles -> DayFairyParticlesParticle, featherstorm_vfx -> FeatherstormVFXParticle. */
	private static String className(String name) {
		StringBuilder text = new StringBuilder();
		for (String word : name.split("_"))
			text.append(word.equals("vfx") ? "VFX" : Character.toUpperCase(word.charAt(0)) + word.substring(1));
		return text + "Particle";
	}

	private static String sprite(Particle particle) {
		// The cast requires each compared particle to be a TextureSheetParticle. The sprite's name
		// comes back as text, e.g. creraces:particle/day_fairy_particles.
		return ((TextureSheetParticle) particle).sprite().m_118413_().toString();
	}

	@Test
	void eachModParticleTheServerSendsIsMadeByItsProviderOnTheClientAndTicksOut() {
		try (TestWorld world = new TestWorld()) {
			List<String> expected = new ArrayList<>(), made = new ArrayList<>();
			for (ParticleType<?> type : ForgeRegistries.PARTICLE_TYPES.getValues()) {
				ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
				if (!id.m_135827_().equals("creraces"))
					continue;
				// Each send must reach exactly one player, the test player.
				assertEquals(1, world.level().m_8767_((SimpleParticleType) type, 2, 1, 2, 1, 0.1, 0.1, 0.1, 0.01));
				expected.add(className(id.m_135815_()) + " creraces:particle/" + id.m_135815_());
			}
			assertEquals(19, expected.size());
			for (Particle particle : engine().particles())
				made.add(particle.getClass().getSimpleName() + " " + sprite(particle));
			// The comparison is ordered, so the engine must list particles in the order they were
			// sent, which follows registry iteration.
			assertEquals(expected, made);
			assertTrue(engine().missing.stream().noneMatch(location -> location.m_135815_().startsWith("particles/")), engine().missing::toString);
			// One client tick leaves all 19 alive, and 40 more remove every one, so each lifetime
			// ends within 41 ticks.
			Minecraft.m_91087_().m_91398_();
			assertEquals(19, engine().particles().size());
			for (int i = 0; i < 40; i++)
				Minecraft.m_91087_().m_91398_();
			assertEquals(List.of(), engine().particles());
		}
	}

	@Test
	void onlyPlayersInRangeAreSentParticlesAndMarkersReachFarther() {
		try (TestWorld world = new TestWorld()) {
			// At x 100 the leaf particle reaches no player while the marker still reaches one, so
			// only the marker appears on the client.
			assertEquals(0, world.level().m_8767_((SimpleParticleType) CreracesModParticleTypes.LEAF_VFX.get(), 100, 0, 0, 1, 0, 0, 0, 0));
			assertEquals(1, world.level().m_8767_((SimpleParticleType) CreracesModParticleTypes.MARKER.get(), 100, 0, 0, 1, 0, 0, 0, 0));
			assertEquals(List.of("MarkerParticle"), engine().particles().stream().map(particle -> particle.getClass().getSimpleName()).toList());
		}
	}

	@Test
	void aDayFairysTickSendsItsTrailToTheClient() {
		try (TestWorld world = new TestWorld()) {
			// One tick as race 5.1 sends a single trail particle to the client.
			world.vars().IsRace = 5.1;
			world.tick(1);
			List<Particle> particles = engine().particles();
			assertEquals(1, particles.size());
			assertTrue(particles.get(0) instanceof DayFairyParticlesParticle);
			assertEquals("creraces:particle/day_fairy_particles", sprite(particles.get(0)));
		}
	}
}
