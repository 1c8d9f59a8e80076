/*
 * Builds and draws a three-part entity model (front, bone, blade) for a 128 by 128 texture.
 * createBodyLayer defines the part tree, and the constructor then looks up the same three names in
 * the baked root. m_7695_ draws the parts, and m_6973_ drives blade from the entity's age each
 * frame.
 */
package mc.sayda.creraces.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelgoblin_aircraft2<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("creraces", "modelgoblin_aircraft_2"), "main");
	public final ModelPart front;
	public final ModelPart bone;
	public final ModelPart blade;

	/**
	 * These three names must match the top-level names given in createBodyLayer. The five children
	 * of front get no fields and are reached only through front.
	 */
	public Modelgoblin_aircraft2(ModelPart root) {
		this.front = root.m_171324_("front");
		this.bone = root.m_171324_("bone");
		this.blade = root.m_171324_("blade");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Every child box below is placed relative to this pivot at (0, 24, 1).
		PartDefinition front = partdefinition.m_171599_("front", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 24.0F, 1.0F));

		// This box matches back2 apart from its z of 13 to 15. The 3.1416 (π) value in the pose
		// swings it to the opposite side of the pivot.
		front
				.m_171599_("front2",
						CubeListBuilder.m_171558_().m_171514_(0, 64).m_171488_(-8.0F, -13.0F, 13.0F, 16.0F, 8.0F, 2.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

		front
				.m_171599_("back2", CubeListBuilder.m_171558_().m_171514_(62, 62).m_171488_(-8.0F, -13.0F, 3.0F,
						16.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// right2 and left2 are mirror images: x runs from -13 to 3 and from -3 to 13, with
		// opposite ±π/2 turns.
		front.m_171599_("right2",
				CubeListBuilder.m_171558_().m_171514_(38, 42).m_171488_(-13.0F, -13.0F, 6.0F, 16.0F, 8.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		front.m_171599_("left2",
				CubeListBuilder.m_171558_().m_171514_(38, 32).m_171488_(-3.0F, -13.0F, 6.0F, 16.0F, 8.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		front.m_171599_("base",
				CubeListBuilder.m_171558_().m_171514_(38, 0).m_171488_(-15.0F, -8.0F, 3.0F, 20.0F, 16.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 1.5708F));

		// One part holds three boxes. The two 6×6×26 rails span x 5 to 11 and -11 to -5, symmetric
		// about x = 0, and a small 2×2×3 box is centred between them.
		partdefinition.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(5.0F, -6.0F, -18.0F,
				6.0F, 6.0F, 26.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(
						-11.0F, -6.0F, -18.0F, 6.0F, 6.0F, 26.0F, new CubeDeformation(0.0F)).m_171514_(0, 12)
								.m_171488_(-1.0F, -10.0F, 6.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
						PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Zero depth makes this a flat 12×12 sheet, centred on its pivot at (0, 15, 14) because it
		// spans -6 to 6 in x and y.
		partdefinition.m_171599_("blade", CubeListBuilder.m_171558_().m_171514_(0, 0)
				.m_171488_(-6.0F, -6.0F, -5.0F, 12.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 15.0F, 14.0F));

		// Each UV offset above, such as (62, 62), must leave its box's texture inside these 128 by
		// 128 bounds.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// front's children are drawn together with front, so these three calls cover every box.
		front.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		blade.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Only ageInTicks is read, so only blade changes between frames.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// spin the propeller continuously with the entity's age
		blade.f_104205_ = ageInTicks;
	}
}
