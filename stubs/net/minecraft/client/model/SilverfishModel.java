// Stand-in of Minecraft's SilverfishModel: seven body segments and three shell layers, which wave
// with the entity's age as in the game; drawing them draws nothing.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

public class SilverfishModel<T extends Entity> extends EntityModel<T> {
	private final ModelPart[] bodyParts = new ModelPart[7];
	private final ModelPart[] bodyLayers = new ModelPart[3];

	public SilverfishModel(ModelPart root) {
		for (int i = 0; i < bodyParts.length; i++)
			bodyParts[i] = root.m_171324_("segment" + i);
		for (int i = 0; i < bodyLayers.length; i++)
			bodyLayers[i] = root.m_171324_("layer" + i);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		// Parts here get no cubes and sit at y 24, evenly spaced in z. Minecraft sizes each box
		// and places it from the segment sizes.
		for (int i = 0; i < 7; i++)
			mesh.m_171576_().m_171599_("segment" + i, CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, i));
		for (int i = 0; i < 3; i++)
			mesh.m_171576_().m_171599_("layer" + i, CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, i * 2));
		return LayerDefinition.m_171565_(mesh, 64, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Only the yaw wave is set here. Minecraft also sways the segments and two layers sideways
		// in x.
		for (int i = 0; i < bodyParts.length; i++)
			bodyParts[i].f_104204_ = (float) Math.cos(ageInTicks * 0.9F + i * 0.15F * (float) Math.PI) * (float) Math.PI * 0.05F * (1 + Math.abs(i - 2));
		bodyLayers[0].f_104204_ = bodyParts[2].f_104204_;
		bodyLayers[1].f_104204_ = bodyParts[4].f_104204_;
		bodyLayers[2].f_104204_ = bodyParts[1].f_104204_;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		for (ModelPart part : bodyParts)
			part.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
		for (ModelPart part : bodyLayers)
			part.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
