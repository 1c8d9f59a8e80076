/*
 * Builds and animates a small humanoid model with a long jointed tail, made of nested box parts.
 * The static createBodyLayer describes the whole part tree with box sizes and poses, and the
 * constructor then takes a root built from it and pulls out the six top-level parts by name. On
 * each call the animation override writes rotations onto the head, arms and legs from walk and
 * look inputs. The render override then draws those six roots, and the parts nested beneath them
 * go with them. The part names given in createBodyLayer and the names looked up in the constructor
 * must stay in step.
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class Modelratkin2<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("creraces", "modelratkin_2"), "main");
	/**
	 * All six parts are final and assigned once in the constructor. The animation override writes
	 * rotation fields on five of them, and the render override draws all six.
	 */
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;

	/**
	 * Expects root to be the part built from createBodyLayer's mesh. Each lookup string equals a
	 * top-level name given there, so renaming a part in one place means renaming it in the other.
	 */
	public Modelratkin2(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.Body = root.m_171324_("Body");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftLeg = root.m_171324_("LeftLeg");
	}

	/**
	 * Builds the tree in one pass: each named child is added to the part it is called on, and a
	 * child is kept in a local only when more parts hang off it. In each box call the first three
	 * numbers place the box and the next three size it. A six-number pose carries three more
	 * values after the position.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head has three boxes of its own plus three rotated children below. Its pose offset (0,
		// 2.9, -5) is the point that the head rotations set in the animation turn about.
		PartDefinition Head = partdefinition
				.m_171599_("Head",
						CubeListBuilder.m_171558_().m_171514_(8, 0).m_171488_(-2.0F, -2.0F, -1.5F, 4.0F, 5.0F, 3.0F,
								new CubeDeformation(0.0F)).m_171514_(22, 2)
								.m_171488_(-1.5F, -2.0F, -3.5F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
								.m_171514_(22, 8).m_171488_(-1.5F, 2.0F, -3.5F, 3.0F, 1.0F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.m_171419_(0.0F, 2.9F, -5.0F));

		Head
				.m_171599_("cube_r1",
						CubeListBuilder.m_171558_().m_171514_(43, 8)
								.m_171488_(-1.25F, 1.025F, -8.35F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.m_171514_(42, 3).m_171488_(-1.25F, -1.475F, -9.35F, 2.0F, 2.0F, 3.0F,
										new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 0.0F, 1.0F, 0.1309F, 0.0F, 0.0F));

		// Both boxes here have zero width and depth, so they are flat 2-unit strips. They share
		// one texture offset and differ only in x.
		Head
				.m_171599_("cube_r2", CubeListBuilder.m_171558_()
						.m_171514_(42, 1).m_171488_(-1.1F, -8.155F, -0.68F, 0.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
						.m_171514_(42, 1)
						.m_171488_(-0.225F, -8.155F, -0.68F, 0.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.28F, 8.891F, -3.7113F, 0.48F, 0.0F, 0.0F));

		Head
				.m_171599_("cube_r3",
						CubeListBuilder.m_171558_().m_171514_(32, 8)
								.m_171488_(-1.35F, 1.725F, -7.35F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
								.m_171514_(32, 2).m_171488_(-1.35F, -1.775F, -7.35F, 2.0F, 3.0F, 3.0F,
										new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 0.0F, 1.0F, 0.0436F, 0.0F, 0.0F));

		// Body holds no boxes of its own. It only groups MainBody, Clothing and the tail under one
		// root, so drawing Body draws them all.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition MainBody = Body
				.m_171599_("MainBody",
						CubeListBuilder.m_171558_().m_171514_(0, 8)
								.m_171488_(-3.0F, 6.0F, 1.0F, 6.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(0,
										21)
								.m_171488_(-3.0F, 3.0F, -1.0F, 6.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(3,
										33)
								.m_171488_(-2.975F, -2.0F, -2.5F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)),
						PartPose.m_171419_(0.0F, 3.0F, -1.0F));

		MainBody
				.m_171599_("Body_r1",
						CubeListBuilder.m_171558_().m_171514_(10, 36)
								.m_171488_(-0.5F, -1.5F, -1.5F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
								.m_171514_(10, 36).m_171488_(-7.5F, -1.5F, -1.5F, 1.0F, 3.0F, 3.0F,
										new CubeDeformation(0.0F)),
						PartPose.m_171423_(3.5F, 1.5F, 1.5F, 0.3665F, 0.0F, 0.0F));

		MainBody
				.m_171599_("Body_r2",
						CubeListBuilder.m_171558_().m_171514_(26, 18).m_171488_(-3.1F, -7.875F, -1.0F, 6.0F, 5.0F, 2.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.05F, 5.6923F, 5.9623F, 0.3665F, 0.0F, 0.0F));

		MainBody
				.m_171599_("Body_r3",
						CubeListBuilder.m_171558_().m_171514_(26, 13).m_171488_(-3.05F, -2.125F, -1.0F, 6.0F, 3.0F, 2.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 5.2794F, 6.3475F, 0.5716F, 0.0F, 0.0F));

		// Clothing and its Belt_r1 child are plain geometry under Body, so they are drawn whenever
		// Body is; nothing in this class hides them separately.
		PartDefinition Clothing = Body
				.m_171599_("Clothing",
						CubeListBuilder.m_171558_().m_171514_(28, 28).m_171488_(-5.15F, -2.0F, -3.0F, 10.0F, 8.0F, 8.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171419_(0.0F, 11.0F, 2.0F));

		Clothing.m_171599_("Belt_r1", CubeListBuilder.m_171558_().m_171514_(0, 44).m_171488_(
				-5.5F, -1.5F, -4.0F, 11.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2225F, 0.0F, 0.0F));

		// The tail is a chain from tail1 to tail5, each link added under the previous one. tail1,
		// tail3, tail4 and tail5 have empty box lists and serve only as joints, with each visible
		// segment hung on a rotated cube_r child; tail2 carries its own box. The animation below
		// sets no tail rotation.
		PartDefinition tail1 = Body.m_171599_("tail1", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 12.0F, 7.0F));

		tail1
				.m_171599_("cube_r4",
						CubeListBuilder.m_171558_().m_171514_(32, 27).m_171488_(-0.6F, -1.1F, -1.0F, 1.0F, 1.0F, 3.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.7418F, 0.0F, 0.0F));

		PartDefinition tail2 = tail1.m_171599_("tail2",
				CubeListBuilder.m_171558_().m_171514_(29, 27).m_171488_(-0.55F, -0.0111F, -0.6499F, 1.0F, 5.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.55F, 1.75F));

		PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 4.7213F, -0.1396F));

		tail3.m_171599_("cube_r5",
				CubeListBuilder.m_171558_().m_171514_(29, 26).m_171488_(-0.5F, -2.5F, -0.5F, 1.0F, 6.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 1.6464F, 1.6464F, 0.7854F, 0.0F, 0.0F));

		PartDefinition tail4 = tail3.m_171599_("tail4", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 3.8663F, 3.9686F));

		// This segment and the one in cube_r7 have zero width and depth, like the strips in
		// cube_r2.
		tail4
				.m_171599_("cube_r6",
						CubeListBuilder.m_171558_().m_171514_(31, 27).m_171488_(-0.475F, -1.5F, -0.475F, 0.0F, 5.0F, 0.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 0.0436F, 1.276F, 1.6144F, 0.0F, 0.0F));

		PartDefinition tail5 = tail4.m_171599_("tail5", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -0.0613F, 4.6065F));

		tail5
				.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(31, 27).m_171488_(-0.4F, 3.5F, -0.4F, 0.0F,
						3.0F, 0.0F, new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 2.6864F, -2.528F, 2.3998F, 0.0F, 0.0F));

		// RightArm is an empty pivot at x -3.9, matched by LeftArm at 3.9. Its visible boxes sit
		// in two rotated children. RightItemPivot and PauldronsR add no boxes, only named poses.
		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-3.9F, 4.375F, 0.5F, 0.174F, -0.0136F, 0.0774F));

		RightArm
				.m_171599_("RightArm_r1",
						CubeListBuilder.m_171558_().m_171514_(58, 16)
								.m_171488_(-1.75F, 6.0F, 0.525F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
								.m_171514_(58, 16).m_171488_(-1.75F, 6.0F, -0.55F, 3.0F, 1.0F, 1.0F,
										new CubeDeformation(0.0F))
								.m_171514_(58, 16).m_171488_(-1.75F, 6.0F, -1.625F, 3.0F, 1.0F, 1.0F,
										new CubeDeformation(0.0F))
								.m_171514_(56, 12).m_171488_(-1.75F, 4.0F, -1.55F, 3.0F, 2.0F, 3.0F,
										new CubeDeformation(0.0F))
								.m_171514_(52, 19).m_171488_(-1.25F, 0.0F, -1.25F, 2.0F, 4.0F, 2.0F,
										new CubeDeformation(0.0F))
								.m_171514_(43, 21).m_171488_(-1.05F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.m_171423_(-1.95F, 3.9209F, -0.2167F, -0.7418F, 0.0F, 0.0F));

		RightArm.m_171599_("RightArm_r2",
				CubeListBuilder.m_171558_().m_171514_(43, 19)
						.m_171488_(-0.15F, -0.5F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(43, 12)
						.m_171488_(-0.2F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.8F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		RightArm.m_171599_("RightItemPivot", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-2.0F, 8.0F, -5.0F, -0.8727F, 0.0F, 0.0F));

		RightArm.m_171599_("PauldronsR", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(3.9F, 4.375F, 0.5F, 0.174F, 0.0136F, -0.0774F));

		// The left arm repeats the right arm's boxes with x reflected. A right box at -1.75 of
		// width 3 spans -1.75 to 1.25, so its left copy starts at -1.25 and spans -1.25 to 1.75.
		// Each left box is wrapped in two extra builder calls that the right side lacks, so an
		// edit to one arm has to be made to both.
		LeftArm
				.m_171599_("RightArm_r3",
						CubeListBuilder.m_171558_().m_171514_(58, 16).m_171480_()
								.m_171488_(-1.25F, 6.0F, 0.525F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
								.m_171555_(false).m_171514_(58, 16).m_171480_()
								.m_171488_(-1.25F, 6.0F, -0.55F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
								.m_171555_(false).m_171514_(58, 16).m_171480_()
								.m_171488_(-1.25F, 6.0F, -1.625F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
								.m_171555_(false).m_171514_(56, 12).m_171480_()
								.m_171488_(-1.25F, 4.0F, -1.55F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
								.m_171555_(false).m_171514_(52, 19).m_171480_()
								.m_171488_(-1.25F, 0.0F, -1.25F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
								.m_171555_(false).m_171514_(43, 21).m_171480_()
								.m_171488_(-1.05F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
								.m_171555_(false),
						PartPose.m_171423_(1.95F, 3.9209F, -0.2167F, -0.7418F, 0.0F, 0.0F));

		// The same reflection applies here: -0.15 with width 2 ends at 1.85, so the left copy
		// starts at -1.85. The 3-wide box at -0.2 becomes -2.8.
		LeftArm.m_171599_(
				"RightArm_r4",
				CubeListBuilder.m_171558_().m_171514_(43, 19).m_171480_()
						.m_171488_(-1.85F, -0.5F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(43, 12).m_171480_()
						.m_171488_(-2.8F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(2.8F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		LeftArm.m_171599_("LeftItemPivot", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(2.0F, 8.0F, -5.0F, -0.8727F, 0.0F, 0.0F));

		// The legs follow the same rule. RightLeg sits at x -1.9 and LeftLeg at 1.9. The foot box
		// at -3.0 of width 4 spans -3 to 1, so the left foot starts at -1.0. The children's pose x
		// values, 1.9 and -1.9, are negated between the two sides as well.
		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(53, 0)
				.m_171488_(-3.0F, 8.975F, -6.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-1.9F, 13.0F, 3.0F));

		RightLeg.m_171599_("RightLeg_r1",
				CubeListBuilder.m_171558_()
						.m_171514_(87, 0).m_171488_(-5.0F, -11.15F, -7.7F, 4.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
						.m_171514_(61, 14)
						.m_171488_(-5.0F, -8.15F, -7.7F, 4.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.9F, 11.0F, -2.0F, -0.6981F, 0.0F, 0.0F));

		RightLeg.m_171599_("RightLeg_r2",
				CubeListBuilder.m_171558_().m_171514_(74, 0)
						.m_171488_(-4.5F, -5.875F, -1.4F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.9F, 11.0F, -2.0F, -0.4363F, 0.0F, 0.0F));

		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(53, 0)
				.m_171480_().m_171488_(-1.0F, 8.975F, -6.0F, 4.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171555_(false), PartPose.m_171419_(1.9F, 13.0F, 3.0F));

		LeftLeg
				.m_171599_("RightLeg_r3",
						CubeListBuilder.m_171558_().m_171514_(87, 0).m_171480_()
								.m_171488_(1.0F, -11.15F, -7.7F, 4.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
								.m_171555_(false).m_171514_(61, 14).m_171480_()
								.m_171488_(1.0F, -8.15F, -7.7F, 4.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
								.m_171555_(false),
						PartPose.m_171423_(-1.9F, 11.0F, -2.0F, -0.6981F, 0.0F, 0.0F));

		LeftLeg
				.m_171599_("RightLeg_r4",
						CubeListBuilder.m_171558_().m_171514_(74, 0).m_171480_()
								.m_171488_(1.5F, -5.875F, -1.4F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
								.m_171555_(false),
						PartPose.m_171423_(-1.9F, 11.0F, -2.0F, -0.4363F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	/**
	 * Draws each root part with the same light, overlay and colour values. Nested parts are not
	 * listed because they sit beneath these six.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Each value set here depends only on limbSwing, limbSwingAmount, netHeadYaw and headPitch.
	 * Every limb value is scaled by limbSwingAmount, so an amount of 0 gives 0 for all four limbs.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Adding 3.1415927, which is pi, to the argument flips the sign of the periodic result.
		// RightArm therefore gets the negative of the value LeftArm gets below.
		this.RightArm.f_104203_ = Mth.m_14089_((limbSwing * 0.6662F) + 3.1415927F) * limbSwingAmount;
		// The legs use a factor of 1.0 against the arms' 0.6662, so they complete a cycle in fewer
		// units of limbSwing. LeftLeg takes the negated value and RightLeg the positive one, so
		// the legs swing opposite each other.
		this.LeftLeg.f_104203_ = (Mth.m_14089_(limbSwing * 1.0F) * -1.0F) * limbSwingAmount;
		// Dividing by 57.295776, the number of degrees in one radian, turns the degree inputs into
		// radians. A netHeadYaw of 90 becomes about 1.5708.
		this.Head.f_104204_ = netHeadYaw / 57.295776F;
		this.Head.f_104203_ = headPitch / 57.295776F;
		this.LeftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.RightLeg.f_104203_ = (Mth.m_14089_(limbSwing * 1.0F) * 1.0F) * limbSwingAmount;
	}
}
