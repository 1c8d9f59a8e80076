// Stand-in of Minecraft's HumanoidArmorLayer: each armour piece the entity wears is drawn on the
// inner model (leggings) or the outer one (the rest), posed as the parent model. The armour
// textures are the materials' own, which neither the stand-in nor the mod's armour items name, so
// none is bound; nothing is drawn.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
	private static final VertexConsumer NONE = new VertexConsumer() {
	};
	private final A innerModel;
	private final A outerModel;

	public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel) {
		super(renderer);
		this.innerModel = innerModel;
		this.outerModel = outerModel;
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
			if (entity.m_6844_(slot).m_41720_() instanceof ArmorItem armor && armor.m_40402_() == slot) {
				A model = slot == EquipmentSlot.LEGS ? innerModel : outerModel;
				m_117386_().copyPropertiesTo(model);
				// All parts stay visible here; the game shows only the parts of the model for the
				// slot.
				model.m_7695_(poseStack, NONE, packedLight, 655360, 1.0F, 1.0F, 1.0F, 1.0F);
			}
		}
	}
}
