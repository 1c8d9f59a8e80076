// Stand-in of Minecraft's LivingEntityRenderer: a model and its render layers. Rendering poses the
// model (setupAnim at the entity's age and head pitch; the stand-in's entities do not walk, so no
// limb swing), draws it with the render type of the renderer's texture (translucent when the body
// is not visible) and then each layer, as in the game; nothing is drawn.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	/** OverlayTexture.NO_OVERLAY */
	static final int NO_OVERLAY = 655360;
	protected M f_115290_;
	protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.f_115290_ = model;
		this.f_114477_ = shadowRadius;
	}

	public final boolean m_115326_(RenderLayer<T, M> layer) {
		return f_115291_.add(layer);
	}

	@Override
	public M m_7200_() {
		return f_115290_;
	}

	@Override
	public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		float ageInTicks = entity.f_19797_ + partialTicks;
		float headPitch = entity.m_146909_();
		m_7523_(entity, poseStack, ageInTicks, yaw, partialTicks);
		f_115290_.m_6973_(entity, 0.0F, 0.0F, ageInTicks, 0.0F, headPitch);
		boolean bodyVisible = m_5933_(entity);
		// the stand-in keeps no invisibility, so a body that is not visible is seen translucent
		boolean translucent = !bodyVisible;
		RenderType type = m_7225_(entity, bodyVisible, translucent, false);
		if (type != null)
			f_115290_.m_7695_(poseStack, buffer.m_6299_(type), packedLight, NO_OVERLAY, 1.0F, 1.0F, 1.0F, translucent ? 0.15F : 1.0F);
		for (RenderLayer<T, M> layer : f_115291_)
			layer.m_6494_(poseStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTicks, ageInTicks, 0.0F, headPitch);
		super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
	}

	protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		ResourceLocation texture = m_5478_(entity);
		if (translucent)
			return RenderType.itemEntityTranslucentCull(texture);
		// Ignores glowing; the game uses its model's render type for a visible body and outlines a
		// glowing hidden one.
		return bodyVisible ? RenderType.entityCutoutNoCull(texture) : null;
	}

	/** isBodyVisible */
	protected boolean m_5933_(T entity) {
		// Always true here, unlike the game's for invisible entities.
		return true;
	}

	/** isShaking */
	protected boolean m_5936_(T entity) {
		return false;
	}

	/** setupRotations: a shaking entity's yaw jitters; the pose stack would turn by it. */
	protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
		if (m_5936_(entity))
			rotationYaw += (float) (Math.cos(entity.f_19797_ * 3.25D) * Math.PI * 0.4D);
	}
}
