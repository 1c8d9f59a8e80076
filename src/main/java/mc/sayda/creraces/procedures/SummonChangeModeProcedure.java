/*
 * Handles an interaction with a TamableAnimal whose type carries the creraces:undead_summon tag
 * and which m_21830_ reports as owned by the interacting entity. When the owner's m_6144_ is true,
 * the summon's persistent "mode" cycles 0 → 1 → 2 → 0, with a message naming each new mode.
 * Otherwise, if the owner holds EQUIPMENT_MANAGER in either hand, the summon's m_20149_ string is
 * stored under "target" on that item's tag.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SummonChangeModeProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// All four checks must hold here. If only m_6144_ fails, the second branch takes over, and
		// untagged or unowned entities fall through both branches untouched.
		if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon")))
				&& entity instanceof TamableAnimal _tamIsTamedBy && sourceentity instanceof LivingEntity _livEnt
				&& (_tamIsTamedBy.m_21830_(_livEnt) && sourceentity.m_6144_())) {
			// Any stored mode other than 0 or 1, including 2, resets to 0, which keeps the cycle
			// closed at three states.
			if (entity.getPersistentData().m_128459_("mode") == 0) {
				// Messages are sent only when m_5776_ is false for the player's level, while the
				// mode change itself happens either way; the section-sign codes colour the mode
				// name.
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					((Player) _player).m_5661_(new TextComponent("Mode: \u00A7bFollow"), (true));
				entity.getPersistentData().m_128347_("mode", 1);
			} else if (entity.getPersistentData().m_128459_("mode") == 1) {
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					((Player) _player).m_5661_(new TextComponent("Mode: \u00A7ePassive"), (true));
				entity.getPersistentData().m_128347_("mode", 2);
			} else {
				{
					entity.getPersistentData().m_128347_("mode", 0);
				}
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					((Player) _player).m_5661_(new TextComponent("Mode: \u00A7aStandard"), (true));
			}
		} else if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon")))
				&& entity instanceof TamableAnimal _tamIsTamedBy1 && sourceentity instanceof LivingEntity _livEnt1
				&& _tamIsTamedBy1.m_21830_(_livEnt1)) {
			// The main hand is checked first, and the off hand is written only when the main hand
			// lacks the item, so one click updates at most one stack. A new selection overwrites
			// the earlier "target" value.
			if (((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21205_() : ItemStack.f_41583_).m_41720_() == CreracesModItems.EQUIPMENT_MANAGER.get()) {
				((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target", (entity.m_20149_()));
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					((Player) _player).m_5661_(new TextComponent(("Selected: " + entity.m_5446_().getString())), (true));
			} else if (((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21206_() : ItemStack.f_41583_).m_41720_() == CreracesModItems.EQUIPMENT_MANAGER.get()) {
				((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("target", (entity.m_20149_()));
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					((Player) _player).m_5661_(new TextComponent(("Selected: " + entity.m_5446_().getString())), (true));
			}
		}
	}
}
