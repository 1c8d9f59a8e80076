/*
 * Picks a summon procedure by the numeric "type" stored on a stack taken from the entity: 1 ghoul,
 * 2 ranger, 3 rogue, 4 titan. Each branch re-reads the same stack, and any other value sends a
 * failure message to a player.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class EssenceSummonSummonProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would leave no stack to read, so nothing happens.
		if (entity == null)
			return;

		if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_()
				.m_128459_("type")) == 1) {
			EssenceGhoulSummonProcedure.execute(world, entity);
		} else {
			if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_()
					.m_128459_("type")) == 2) {
				EssenceRangerSummonProcedure.execute(world, entity);
			} else {
				if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_()
						.m_128459_("type")) == 3) {
					EssenceRogueSummonProcedure.execute(world, entity);
				} else {
					if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128459_("type")) == 4) {
						EssenceTitanSummonProcedure.execute(world, entity);
					} else {
						// The failure message goes only to players, and only where m_5776_ returns
						// false.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("Re-summoning failed!"), true);
					}
				}
			}
		}
	}
}
