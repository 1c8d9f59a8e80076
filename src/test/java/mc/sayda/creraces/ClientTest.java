package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

class ClientTest {
	private static List<String> frame(TestWorld world, double race, double skillSelect) {
		world.vars().IsRace = race;
		world.vars().SkillSelect = skillSelect;
		world.vars().syncPlayerVariables(world.player);
		Minecraft.m_91087_().m_91097_().loaded.clear();
		int before = Minecraft.m_91087_().f_91062_.drawn.size();
		Minecraft.m_91087_().m_91383_(true);
		return Minecraft.m_91087_().f_91062_.drawn.subList(before, Minecraft.m_91087_().f_91062_.drawn.size());
	}

	private static boolean bound(String texture) {
		return Minecraft.m_91087_().m_91097_().loaded.containsKey(new ResourceLocation("creraces:textures/screens/" + texture + ".png"));
	}

	@Test
	void aWinterFairySeesTheThermometerWithTheBiomesTemperature() {
		try (TestWorld world = new TestWorld()) {
			assertEquals(List.of("80"), frame(world, 5.6, 0));
			assertTrue(bound("thermometer1") && bound("thermometer3"));
			assertFalse(bound("thermometer4"));
			assertEquals(List.of(), frame(world, 9.1, 0));
			assertFalse(bound("thermometer1"));
		}
	}

	@Test
	void theRaceHudShowsTheRacesIconAndAbilityMarksWhileOverlaysAreOn() {
		try (TestWorld world = new TestWorld()) {
			frame(world, 9.1, 1);
			assertTrue(bound("race9.1") && bound("crystal_red") && bound("crystal_green"));
			frame(world, 12.1, 0);
			assertTrue(bound("race12"));
			assertFalse(bound("crystal_green") || bound("race9.1"));
			world.vars().ShowRaceOverlay = false;
			frame(world, 9.1, 1);
			assertFalse(bound("race9.1"));
		}
	}

	@Test
	void theModsTextReadsPlainlyAndAFrameWithEveryEntityParticleOverlayAndAScreenMissesNothing() {
		try (TestWorld world = new TestWorld()) {
			assertEquals("Cost: 600", new TranslatableComponent("gui.creraces.crystal_rose_shop_gui.label_cost_600").getString());
			for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues())
				if (type.getRegistryName().m_135827_().equals("creraces"))
					world.spawn(type, 3, 0, 3);
			for (ParticleType<?> type : ForgeRegistries.PARTICLE_TYPES.getValues())
				if (ForgeRegistries.PARTICLE_TYPES.getKey(type).m_135827_().equals("creraces"))
					world.level().m_8767_((SimpleParticleType) type, 2, 1, 2, 1, 0, 0, 0, 0);
			frame(world, 5.6, 1);
			frame(world, 9.1, 1);
			world.run("/creraces reset Tester");
			Minecraft.m_91087_().f_91080_.m_6305_(new PoseStack(), 0, 0, 0);
			assertEquals(List.of(), List.copyOf(Minecraft.m_91087_().m_91097_().missing));
			assertEquals(List.of(), List.copyOf(Minecraft.m_91087_().f_91061_.missing));
			assertEquals(List.of(), List.copyOf(Language.m_128107_().missing));
		}
	}
}
