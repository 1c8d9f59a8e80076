package mc.sayda.creraces.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Blank placeholder: the tree gives no geometry for this model, and no renderer or animation
 * reads a part of it, so it keeps only its root, with no parts and no cubes.
 */
public class Modelbig_bertha2<T extends Entity> extends EntityModel<T> {
	/**
	 * The path puts an underscore before the 2, unlike the class name: look this layer up as
	 * "modelbig_bertha_2", layer "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("creraces", "modelbig_bertha_2"), "main");
	public final ModelPart root;

	public Modelbig_bertha2(ModelPart root) {
		this.root = root;
	}

	/**
	 * The mesh gets no parts, so any part later read from root by name must be added here first.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// With no cubes under the root, this call draws nothing.
		root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// the tree gives no animation for this model
	}
}
