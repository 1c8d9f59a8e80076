/*
 * Brings a golem's stats in line with the core in the first slot of its open menu. The core's item
 * picks a RaceString, and its four skill levels are copied to TempValue1-4. The same levels set
 * the base attack damage, armor, max health and movement speed. Nothing changes unless a core is
 * in that slot and IsRace is 8.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;
import java.util.function.Supplier;

import mc.sayda.creraces.configuration.GolemCommonConfiguration;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class GolemAttributeUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The rank-up comments: attributes follow the core in slot 0. Its skills are the Golem GUI's strength, defense,
		// health and agility rows; RaceString "core1".."core5" and TempValue1-4 are what Skill1-4LevelValueProcedure show.
		ItemStack core = (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots
				? ((Slot) _slots.get(0)).m_7993_()
				: ItemStack.f_41583_);
		// Any item that is not one of the five cores, including an empty stack, leaves coreName
		// empty.
		String coreName = core.m_41720_() == CreracesModItems.CORE_1.get() ? "core1"
				: core.m_41720_() == CreracesModItems.CORE_2.get() ? "core2"
						: core.m_41720_() == CreracesModItems.CORE_3.get() ? "core3"
								: core.m_41720_() == CreracesModItems.CORE_4.get() ? "core4" : core.m_41720_() == CreracesModItems.CORE_5.get() ? "core5" : "";
		// The early return keeps a non-golem, or a menu without a core, from touching the
		// capability or the attributes.
		if (coreName.isEmpty()
				|| (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace != 8)
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.RaceString = coreName;
			// Missing level keys read as 0, so a fresh core reports all four skills at zero.
			capability.TempValue1 = core.m_41784_().m_128459_("skill1Level");
			capability.TempValue2 = core.m_41784_().m_128459_("skill2Level");
			capability.TempValue3 = core.m_41784_().m_128459_("skill3Level");
			capability.TempValue4 = core.m_41784_().m_128459_("skill4Level");
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof LivingEntity _livEnt) {
			// For example, levels 3, 2, 5 and 4 give attack 4, armor 4, health GOLEMHP + 10 and
			// speed 0.1 × 1.2 = 0.12.
			_livEnt.m_21051_(Attributes.f_22281_).m_22100_(1 + core.m_41784_().m_128459_("skill1Level"));
			_livEnt.m_21051_(Attributes.f_22284_).m_22100_(2 * core.m_41784_().m_128459_("skill2Level"));
			_livEnt.m_21051_(Attributes.f_22276_).m_22100_(GolemCommonConfiguration.GOLEMHP.get() + 2 * core.m_41784_().m_128459_("skill3Level"));
			_livEnt.m_21051_(Attributes.f_22279_).m_22100_(0.1 * (1 + 0.05 * core.m_41784_().m_128459_("skill4Level")));
		}
	}
}
