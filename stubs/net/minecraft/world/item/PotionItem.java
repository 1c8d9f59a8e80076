// Stand-in of Minecraft's PotionItem: drinking gives the potion's effects and leaves a bottle.
package net.minecraft.world.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class PotionItem extends Item {
	public PotionItem(Properties properties) {
		super(properties);
	}

	/**
	 * Unlike vanilla, this shrinks the stack in creative too and never returns the bottle itself.
	 */
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		Potion potion = PotionUtils.m_43579_(stack);
		if (!level.m_5776_() && potion != null)
			for (MobEffectInstance effect : potion.m_43488_())
				entity.m_7292_(new MobEffectInstance(effect.m_19544_(), effect.m_19557_(), effect.m_19564_(), effect.m_19571_(), effect.m_19572_()));
		stack.m_41774_(1);
		if (entity instanceof Player player)
			player.m_150109_().m_36054_(new ItemStack(Items.f_42590_));
		return stack;
	}
}
