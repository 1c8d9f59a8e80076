/*
 * Applies two short hidden effects to an entity when all of these hold: its IsRace field equals
 * exactly 12.2, all four armour slots hold the item of Blocks.f_50016_, it lacks the REVEALED
 * effect, and m_6144_ returns true. The effects last 2 ticks, so they persist only while callers
 * keep invoking this.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class IfVeloxProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// IsRace is compared with == on a double, so only the exact value 12.2 matches, and an
		// entity without the capability is tested against a fresh PlayerVariables. A non-living
		// entity is judged by the item of ItemStack.f_41583_ for each slot and counts as lacking
		// REVEALED, but the effect steps below still skip it.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 12.2
				&& ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
						.m_41720_() == Blocks.f_50016_.m_5456_()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
						.m_41720_() == Blocks.f_50016_.m_5456_()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41720_() == Blocks.f_50016_.m_5456_()
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
						.m_41720_() == Blocks.f_50016_.m_5456_())
				&& !((entity instanceof LivingEntity _livEnt4 && _livEnt4.m_21023_(CreracesModMobEffects.REVEALED.get()))) && entity.m_6144_()) {
			// Each effect lasts 2 ticks at amplifier 0 with both flags false, and is added only
			// when the entity's level fails the m_5776_ check.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2, 0, false, false));
			if (entity instanceof LivingEntity _entity)
				if (!_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 2, 0, false, false));
		}
	}
}
