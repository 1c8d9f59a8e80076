/*
 * Spawns one entity of each creraces entity type, empties the `loaded` map of mc.m_91097_(), calls
 * mc.m_91383_(true), and then requires each entity's renderer to return from m_5478_ a creraces
 * texture that is now in that map. A second test expects m_174023_ on a new renderer context to
 * throw for a layer location no one registered.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

class RenderersTest {
	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void aFrameRendersEachEntityOfTheModThroughItsRenderer() {
		try (TestWorld world = new TestWorld()) {
			Minecraft mc = Minecraft.m_91087_();
			List<EntityType<?>> types = ForgeRegistries.ENTITIES.getValues().stream().filter(type -> type.getRegistryName().m_135827_().equals("creraces")).toList();
			// 35 is the mod's entity type count, so this number must change when a type is added
			// or removed.
			assertEquals(35, types.size());
			List<Entity> entities = new ArrayList<>();
			for (EntityType<?> type : types)
				entities.add(world.spawn(type, 1, 0, 1));
			// Emptying the map first means any texture found in it later was added by the m_91383_
			// call, not by the spawning above.
			mc.m_91097_().loaded.clear();
			mc.m_91383_(true);
			for (Entity entity : entities) {
				// The raw EntityRenderer cast, with the warnings suppressed above, lets any Entity
				// be passed to m_5478_.
				ResourceLocation texture = ((EntityRenderer) mc.m_91290_().m_114382_(entity)).m_5478_(entity);
				assertTrue(texture.m_135827_().equals("creraces") && mc.m_91097_().loaded.containsKey(texture), entity.m_6095_().getRegistryName() + " " + texture);
			}
		}
	}

	@Test
	void bakingALayerNobodyRegisteredFails() {
		Minecraft mc = Minecraft.m_91087_();
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(mc.m_91290_(), mc.m_167973_());
		ModelLayerLocation unknown = new ModelLayerLocation(new ResourceLocation("creraces", "nothing"), "main");
		assertEquals("No model for layer " + unknown, assertThrows(IllegalArgumentException.class, () -> context.m_174023_(unknown)).getMessage());
	}
}
