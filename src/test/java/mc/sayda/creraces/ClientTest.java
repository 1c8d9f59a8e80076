package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;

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
	void theModsTextReadsPlainlyAndNothingDrawnIsMissing() {
		try (TestWorld world = new TestWorld()) {
			assertEquals("Cost: 600", new TranslatableComponent("gui.creraces.crystal_rose_shop_gui.label_cost_600").getString());
			world.run("/creraces reset Tester");
			Minecraft.m_91087_().f_91080_.m_6305_(new com.mojang.blaze3d.vertex.PoseStack(), 0, 0, 0);
			TextureManager textures = Minecraft.m_91087_().m_91097_();
			assertEquals(List.of(), List.copyOf(textures.missing));
			assertEquals(List.of(), List.copyOf(Language.m_128107_().missing));
		}
	}
}
