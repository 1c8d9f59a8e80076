/*
 * Damages an entity whose IsRace is not 6 when the given item stack carries the
 * creraces:mermaid_allow tag, or when the entity is wearing mermaid armor. The two checks are
 * independent, so one call can deal damage twice.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class MermaidAllowProcedure {

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The tag is checked on the passed stack, not on the entity's equipment. A missing
		// capability falls back to a fresh PlayerVariables, whose IsRace then decides.
		if ((itemstack.m_204117_(ItemTags.create(new ResourceLocation("creraces:mermaid_allow"))))
				&& ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).IsRace != 6)))) {
			// One point of damage from DamageSource.f_19311_ for the tagged item.
			entity.m_6469_(DamageSource.f_19311_, 1);
		}
		// Thirteen checks, each comparing one slot with one piece: the head, chest, legs and feet
		// of the green, yellow and blue sets, plus the special race boots. The || chain stops at
		// the first match, so wearing several pieces still leads to one hit. An entity that is not
		// a LivingEntity reads ItemStack.f_41583_ for every slot.
		if (((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.GREEN_MERMAID_ARMOR_HELMET
				.get())
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.GREEN_MERMAID_ARMOR_CHESTPLATE
						.get())
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.GREEN_MERMAID_ARMOR_LEGGINGS
						.get())
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.GREEN_MERMAID_ARMOR_BOOTS
						.get())
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.YELLOW_MERMAID_ARMOR_HELMET
						.get())
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.YELLOW_MERMAID_ARMOR_CHESTPLATE
						.get())
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.YELLOW_MERMAID_ARMOR_LEGGINGS
						.get())
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.YELLOW_MERMAID_ARMOR_BOOTS
						.get())
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.BLUE_MERMAID_ARMOR_HELMET
						.get())
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.BLUE_MERMAID_ARMOR_CHESTPLATE
						.get())
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.BLUE_MERMAID_ARMOR_LEGGINGS
						.get())
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.BLUE_MERMAID_ARMOR_BOOTS
						.get())
				|| (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41720_() == CreracesModItems.SPECIAL_RACE_ARMOR_BOOTS
						.get()))
				&& ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).IsRace != 6)))) {
			// This hit is separate from the tagged-item hit above, so an entity matching both
			// conditions has m_6469_ called twice in one pass.
			entity.m_6469_(DamageSource.f_19311_, 1);
		}
	}
}
