/*
 * Each press runs two independent stages. The first moves the secret numpad sequence, but only for
 * a player without a chosen race while SECRETNUMPAD is on; otherwise it just hides the numpad. The
 * second fires the A1 when ready, or picks one message explaining why not. Every capability write
 * is synced immediately.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * Handles the primary ability key, the A1 twin of SecondaryAbilityOnKeyPressedProcedure: first
 * advances or resets the secret numpad sequence, then fires the race's A1 or reports why it cannot.
 */
public class PrimaryAbilityOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The numpad branch needs both conditions. A player with a chosen race, or a server with
		// the option off, always goes to the else branch.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).HasChoosenRace)
				&& (boolean) CreracesCommonConfiguration.SECRETNUMPAD.get()) {
			// The primary key takes the steps the secondary key leaves: 0 to 1 and 2 to 3. At any
			// other step it hides the numpad and restarts from 0.
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).numNumpad == 0) {
				{
					double _setval = (double) 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.numNumpad = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).numNumpad == 2) {
				{
					double _setval = (double) 3;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.numNumpad = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Any step other than 0 or 2 breaks the sequence: for example, a press at step
					// 1 hides the numpad and sets it back to 0.
					boolean _setval = (boolean) false;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.showSecretNumpad = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.numNumpad = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			{
				// This keeps the numpad hidden for anyone outside the sequence, on every press.
				boolean _setval = (boolean) false;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.showSecretNumpad = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// As for the secondary key, but with UltimateCooldown and the world's AllowA1. The present A1
		// procedures (OreadUltimateProcedure, SummerFairyUltimateProcedure) check their own race.
		if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).UltimateCooldown == 0
				&& !((entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(CreracesModMobEffects.STUNNED.get()))) && CreracesModVariables.MapVariables.get(world).AllowA1) {
			// These are exact double comparisons, so IsRace must hold the same literals, 9.1 or
			// 5.4. Any other race passes the gate and does nothing.
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 9.1) {
				OreadUltimateProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 5.4) {
				SummerFairyUltimateProcedure.execute(world, x, y, z, entity);
			}
		} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).UltimateCooldown == 0
				&& !CreracesModVariables.MapVariables.get(world).AllowA1) {
			// This message appears only when the cooldown is 0 but the map's AllowA1 flag is off.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("The Primary Ability button has been disabled by an Admin!"), true);
		} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).SkillSelect == 0) {
			// Reached when the cooldown is non-zero, or when it is 0 but the player is stunned.
			// Ticks are turned into seconds: 130 ticks gives 130 / 20 = 6.5, rounded to 7. A
			// stunned player with no cooldown is told 0 seconds.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(
						"Your A1 is on a " + Math.round(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).UltimateCooldown / 20d)
								+ " second cooldown!"),
						true);
		} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).SkillSelect == 1) {
			// The same text but labelled A3 when SkillSelect is 1; any other SkillSelect value
			// gets no message.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(
						"Your A3 is on a " + Math.round(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).UltimateCooldown / 20d)
								+ " second cooldown!"),
						true);
		}
	}
}
