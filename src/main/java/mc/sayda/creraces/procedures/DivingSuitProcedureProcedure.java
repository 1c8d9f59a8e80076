/*
 * Adds a short hidden Water Resistance effect to a living entity that wears all four diving suit
 * pieces.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class DivingSuitProcedureProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot must hold its own matching piece, and all four are required. A non-living
		// entity is checked against the empty stack in every slot, so it never matches.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == CreracesModItems.DIVING_SUIT_ARMOR_HELMET.get()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == CreracesModItems.DIVING_SUIT_ARMOR_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == CreracesModItems.DIVING_SUIT_ARMOR_LEGGINGS.get()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == CreracesModItems.DIVING_SUIT_ARMOR_BOOTS.get()) {
			// The effect lasts only 10 ticks at amplifier 0 with both flags false. It stays active
			// only if this check passes again before it runs out, and it is added only when the
			// level's m_5776_ check is false.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.WATER_RESISTANCE.get(), 10, 0, false, false));
		}
	}
}
