/*
 * Rewards the killer when a living entity dies, taking the event source's m_7639_ result as the
 * killer. Race 13 gains 20 Energy capped at 200, and race 4 has UltimateCooldown set to 0. Race 1
 * gains PassiveStacks, called souls in the message: 1 for a victim whose m_21233_ exceeds 10, or
 * 0.5 otherwise. When the killer is not race 1 but is a TamableAnimal whose m_142480_ is race 1,
 * that entity receives the same souls instead. Each change is written through the capability and
 * synced at once.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CooldownResetOnKillProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			// A null m_7639_ result still reaches the private execute, which then returns without
			// changing anything.
			execute(event, event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		// Both entities are required, although the victim is only used for the m_21233_ comparison
		// in the race 1 branches.
		if (entity == null || sourceentity == null)
			return;
		// The race 13 and race 4 checks are separate ifs on the killer's own variables. Only the
		// race 1 check has an else, and that else looks past the killer to m_142480_.
		if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 13) {
			{
				// Energy is added first and clamped after, so 190 becomes 210 and then 200; the
				// sync between the two writes sends the unclamped value.
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Energy + 20;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Energy = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Energy > 200) {
				{
					double _setval = 200;
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Energy = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
			}
		}
		if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 4) {
			{
				// Every kill by a race 4 entity zeroes UltimateCooldown, whatever its value was.
				double _setval = 0;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
		}
		if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			// A victim that is not a LivingEntity compares as -1, so it takes the 0.5 branch; a
			// victim at exactly 10 also gets 0.5.
			if (10 < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)) {
				{
					// For example, 3 souls become 4 here, and the message below reads the stored
					// value back, so it shows 4.
					double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + 1;
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				// Non-player killers still gain the stacks but get no message, and the message is
				// sent only when f_19853_.m_5776_() is false.
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							new TextComponent(
									"§4+1 Soul (Souls: " + (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + ")"),
							(true));
			} else {
				{
					// PassiveStacks is a double, so 3 becomes 3.5, and a whole total prints in the
					// message with a trailing .0, such as 4.0.
					double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + 0.5;
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							new TextComponent(
									"§4+0.5 Souls (Souls: " + (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + ")"),
							(true));
			}
		} else {
			// Reached for any killer that is not race 1. A TamableAnimal whose m_142480_ is
			// non-null and race 1 gives the credit to that entity, and the killer's own variables
			// stay unchanged.
			if ((sourceentity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null) : null) != null
					&& (((sourceentity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null) : null)
							.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1)) {
				if (10 < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)) {
					{
						// The stacks are read, written and synced on the m_142480_ entity, which
						// is looked up again from the killer each time.
						double _setval = ((sourceentity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null) : null)
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + 1;
						(sourceentity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null) : null)
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.PassiveStacks = _setval;
									capability.syncPlayerVariables(
											(sourceentity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null)
													: null));
								});
					}
					// The message goes to the m_142480_ entity only when it is a Player, with the
					// same amounts and wording as the direct case.
					if ((sourceentity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null) : null)instanceof Player _player
							&& !_player.f_19853_.m_5776_())
						_player.m_5661_(
								new TextComponent("§4+1 Soul (Souls: "
										+ ((sourceentity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null)
												: null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
										+ ")"),
								(true));
				} else {
					{
						double _setval = ((sourceentity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null) : null)
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + 0.5;
						(sourceentity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null) : null)
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.PassiveStacks = _setval;
									capability.syncPlayerVariables(
											(sourceentity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null)
													: null));
								});
					}
					if ((sourceentity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null) : null)instanceof Player _player
							&& !_player.f_19853_.m_5776_())
						_player.m_5661_(
								new TextComponent("§4+0.5 Souls (Souls: "
										+ ((sourceentity instanceof TamableAnimal _tamEnt ? (_tamEnt.m_142480_() != null ? _tamEnt.m_142480_() : null)
												: null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
										+ ")"),
								(true));
				}
			}
		}
	}
}
