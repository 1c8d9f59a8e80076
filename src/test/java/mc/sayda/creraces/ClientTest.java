/*
 * Checks what the client draws and binds for the mod's HUD and screens, one client frame at a
 * time. frame writes the race and skill fields into the player's variables and syncs them. It then
 * clears the texture manager's record of loaded textures, runs a frame, and returns only the
 * strings the font drew during that frame. bound reads that record, so each check covers the
 * latest frame alone. Tests open screens through TestWorld clicks and item uses before they call
 * frame.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import mc.sayda.creraces.client.gui.RaceUndeadGUIScreen;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.world.inventory.ItemShopGUIMenu;
import mc.sayda.creraces.world.inventory.MenuGUIMenu;
import mc.sayda.creraces.world.inventory.Race1GUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

class ClientTest {
	static List<String> frame(TestWorld world, double race, double skillSelect) {
		world.vars().IsRace = race;
		world.vars().SkillSelect = skillSelect;
		world.vars().syncPlayerVariables(world.player);
		// Clearing first makes bound answer for this frame only. Without it, a texture from an
		// earlier race would still count, e.g. thermometer1 after switching from race 5.6 to 9.1.
		Minecraft.m_91087_().m_91097_().loaded.clear();
		int before = Minecraft.m_91087_().f_91062_.drawn.size();
		Minecraft.m_91087_().m_91383_(true);
		// The result is a subList view over the font's drawn list, starting at the size recorded
		// before the frame. Read it before the next frame appends more, because a structural
		// change to the backing list invalidates the view.
		return Minecraft.m_91087_().f_91062_.drawn.subList(before, Minecraft.m_91087_().f_91062_.drawn.size());
	}

	private static boolean bound(String texture) {
		return Minecraft.m_91087_().m_91097_().loaded.containsKey(new ResourceLocation("creraces:textures/screens/" + texture + ".png"));
	}

	@Test
	void aWinterFairySeesTheThermometerWithTheBiomesTemperature() {
		try (TestWorld world = new TestWorld()) {
			// Race 5.6 with skill 0 draws the single string "80" and binds thermometer1 and
			// thermometer3 but not thermometer4.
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
			// Race 12.1 binds race12, not race12.1. With SkillSelect 0, crystal_green is no longer
			// bound.
			frame(world, 12.1, 0);
			assertTrue(bound("race12"));
			assertFalse(bound("crystal_green") || bound("race9.1"));
			// With ShowRaceOverlay false, the race icon is not bound, even for the race and skill
			// that bound it above.
			world.vars().ShowRaceOverlay = false;
			frame(world, 9.1, 1);
			assertFalse(bound("race9.1"));
		}
	}

	@Test
	void aTurnOfTheGameLoopDrawsTheOpenShopPage() {
		try (TestWorld world = new TestWorld()) {
			world.vars().Coins = 650;
			ItemsTest.use(world, new ItemStack(CreracesModItems.ITEM_SHOP.get()));
			world.click(ItemShopGUIMenu.guistate, "button_next");
			List<String> drawn = frame(world, 0, 0);
			// Passing drawn::toString prints everything drawn when the check fails.
			assertTrue(drawn.containsAll(List.of("Next", "Buy", "Cost: 600", "Coins: 650")), drawn::toString);
			assertTrue(bound("item_shop_gui") && bound("item_path_gui"));
		}
	}

	@Test
	void theModsTextReadsPlainlyAndFramesWithEveryEntityParticleOverlayAndTheMainScreensMissNothing() {
		try (TestWorld world = new TestWorld()) {
			assertEquals("Cost: 600", new TranslatableComponent("gui.creraces.crystal_rose_shop_gui.label_cost_600").getString());
			// Only entities and particles registered under creraces are spawned. Each particle
			// type is cast to SimpleParticleType, so a creraces particle of another kind would
			// fail here with a ClassCastException.
			for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues())
				if (type.getRegistryName().m_135827_().equals("creraces"))
					world.spawn(type, 3, 0, 3);
			for (ParticleType<?> type : ForgeRegistries.PARTICLE_TYPES.getValues())
				if (ForgeRegistries.PARTICLE_TYPES.getKey(type).m_135827_().equals("creraces"))
					world.level().m_8767_((SimpleParticleType) type, 2, 1, 2, 1, 0, 0, 0, 0);
			// A frame is taken after each step, so the HUD, menu, race grid, shop, tablet and
			// debug screens are all rendered. Each gets the chance to record any texture, sprite
			// or translation key it could not find.
			frame(world, 5.6, 1);
			world.run("/creraces reset Tester");
			frame(world, 9.1, 1);
			world.click(MenuGUIMenu.guistate, "button_start_your_adventure1");
			world.click(Race1GUIMenu.guistate, "imagebutton_selection_icon1");
			assertInstanceOf(RaceUndeadGUIScreen.class, world.screen());
			frame(world, 9.1, 1);
			ItemsTest.use(world, new ItemStack(CreracesModItems.ITEM_SHOP.get()));
			world.click(ItemShopGUIMenu.guistate, "button_next");
			frame(world, 9.1, 1);
			ItemsTest.use(world, new ItemStack(CreracesModItems.GOLEM_TABLET.get()));
			frame(world, 9.1, 1);
			ItemsTest.use(world, new ItemStack(CreracesModItems.RACE_SELECT.get()));
			world.click(MenuGUIMenu.guistate, "button_debug");
			frame(world, 9.1, 1);
			// List.copyOf turns each missing collection into a List so it can be compared with
			// List.of. An empty list means nothing was missing.
			assertEquals(List.of(), List.copyOf(Minecraft.m_91087_().m_91097_().missing));
			assertEquals(List.of(), List.copyOf(Minecraft.m_91087_().f_91061_.missing));
			assertEquals(List.of(), List.copyOf(Language.m_128107_().missing));
		}
	}
}
