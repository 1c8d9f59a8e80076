package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

class RenderersTest {
	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void eachEntityOfTheModRendersThroughItsRenderer() {
		try (TestWorld world = new TestWorld()) {
			Minecraft mc = Minecraft.m_91087_();
			List<EntityType<?>> types = ForgeRegistries.ENTITIES.getValues().stream().filter(type -> type.getRegistryName().m_135827_().equals("creraces")).toList();
			assertEquals(35, types.size());
			for (EntityType<?> type : types) {
				Entity entity = type.m_20615_(mc.f_91073_);
				entity.m_7678_(1, 64, 1, 0, 0);
				mc.f_91073_.m_7967_(entity);
				// the client's buffers, watched for the textures the render binds
				List<ResourceLocation> bound = new ArrayList<>();
				MultiBufferSource buffers = renderType -> {
					bound.add(renderType.texture());
					return mc.m_91269_().m_110104_().m_6299_(renderType);
				};
				mc.m_91290_().m_114384_(entity, 1, 64, 1, 0, 1, new PoseStack(), buffers, 15728880);
				ResourceLocation texture = ((EntityRenderer) mc.m_91290_().m_114382_(entity)).m_5478_(entity);
				assertTrue(texture.m_135827_().equals("creraces") && bound.contains(texture), type.getRegistryName() + " bound " + bound);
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
