/*
 * When the given stack is an umbrella and an umbrella item sits in either held slot of a living
 * entity, grants a 2-tick SUN_PROTECTION effect and makes sure the stack carries the string tag
 * umbrella=umbrella.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemApplyTagProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Items are compared, not stacks, so any umbrella held through m_21205_ or m_21206_
		// satisfies the check for the passed stack.
		if (itemstack.m_41720_() == CreracesModItems.UMBRELLA.get() && (itemstack
				.m_41720_() == (entity instanceof LivingEntity _entGetItem ? _entGetItem.m_21205_() : ItemStack.f_41583_).m_41720_()
				|| itemstack.m_41720_() == (entity instanceof LivingEntity _entGetItem ? _entGetItem.m_21206_() : ItemStack.f_41583_).m_41720_())) {
			if (entity instanceof LivingEntity _entity)
				if (!_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.SUN_PROTECTION.get(), 2, 0, false, false));
			// The tag is written only when its current string differs, so a missing or different
			// value is set once and later calls leave it alone.
			if (!((itemstack.m_41784_()).m_128461_("umbrella").equals("umbrella")))
				(itemstack.m_41784_()).m_128359_("umbrella", ("umbrella"));
		}
	}
}
