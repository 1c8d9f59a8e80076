/*
 * Handles a press of the secondary-ability key in two stages: it first advances or resets a numpad
 * sequence counter kept in the player capability, then runs the ability matching the player's
 * IsRace value, or tells the player why it could not. Every read goes through
 * getCapability(...).orElse(new PlayerVariables()), so an entity without the capability reads
 * default values, while every write goes through ifPresent and is skipped for such an entity. Each
 * write is followed by syncPlayerVariables on the same entity. The numpad stage runs before the
 * ability stage on every press.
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

public class SecondaryAbilityOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity is ignored before any capability lookup.
		if (entity == null)
			return;
		// The numpad sequence only advances for a player who has not chosen a race while the
		// SECRETNUMPAD config is on; otherwise only the numpad display flag is cleared and the
		// counter is left as it is.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).HasChoosenRace)
				&& (boolean) CreracesCommonConfiguration.SECRETNUMPAD.get()) {
			// This key is accepted at two points of the sequence. At counter 1 it moves the
			// counter to 2. At 3 it completes the sequence. Any other value, for example 0 or 2,
			// breaks the sequence: the numpad is hidden and the counter goes back to 0.
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).numNumpad == 1) {
				{
					double _setval = (double) 2;
					// The write and the sync happen only when the capability exists; the default
					// object used for reads is never stored.
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.numNumpad = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).numNumpad == 3) {
				// The toggle runs while the counter is still 3, and the reset to 0 follows it.
				ToggleSecretNumpadProcedure.execute(entity);
				{
					double _setval = (double) 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.numNumpad = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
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
				boolean _setval = (boolean) false;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.showSecretNumpad = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Ability gate: the cooldown must be exactly 0, the entity must not have the STUNNED
		// effect, and AllowA2 must be set in the world's map variables. A non-living entity passes
		// the stun test.
		if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).UltimateCooldown2 == 0
				&& !((entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(CreracesModMobEffects.STUNNED.get()))) && CreracesModVariables.MapVariables.get(world).AllowA2) {
			// IsRace is a double compared with ==, and each test rereads the capability. The
			// values tested do not overlap, so at most one ability runs for a given IsRace, unless
			// an ability procedure changes IsRace during this chain.
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == -2) {
				CR2AbilityProcedure.execute(entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == -1) {
				CR1AbilityProcedure.execute(entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 1) {
				UndeadAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 2) {
				DwarfAbilityProcedure.execute(world, x, y, z, entity);
			}
			// Math.floor groups fractional values: any IsRace in [3, 4), for example 3 or 3.5,
			// runs the same procedure.
			if (Math.floor(
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace) == 3) {
				DragonbornAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 4) {
				ValkyrieAbilityProcedure.execute(entity);
			}
			// Together these tests match only values in (5, 6), for example 5.2. An IsRace of
			// exactly 5 fails the second test, and no ability runs for it here.
			if (Math.floor(
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace) == 5
					&& entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace != 5) {
				FairyAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 6) {
				MermaidAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 7) {
				ElfAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 8) {
				AndroidAbilityProcedure.execute(world, x, y, z, entity);
			}
			// The stored value must be the same double as the literal 9.1 for this branch to run;
			// the same holds for the other fractional ids below.
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 9.1) {
				OreadAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 9.2) {
				NaiadAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 9.3) {
				DryadAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 9.4) {
				AuraiAbilityProcedure.execute(world, x, y, z, entity);
			}
			// Any IsRace in [10, 11) goes to the werewolf stack procedure instead of an ability
			// procedure.
			if (Math.floor(
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace) == 10) {
				WerewolfShowStacksProcedure.execute(entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 11) {
				GiantAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 12.1) {
				// IsRace 12.1 calls the same procedure as race 7.
				ElfAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 12.2) {
				VeloxAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 14.1) {
				PixieAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 15) {
				TrollAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 16) {
				OrcAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 17) {
				KitsuneAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 18) {
				RatkinAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 19) {
				SlimeAbilityProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 20) {
				GoblinAbilityProcedure.execute(world, x, y, z, entity);
			}
		} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).UltimateCooldown2 == 0
				&& !CreracesModVariables.MapVariables.get(world).AllowA2) {
			// Reached when the cooldown is 0 but AllowA2 is off. The message is sent only when the
			// level is not client side.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("The Secondary Ability button has been disabled by an Admin!"), true);
		} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).SkillSelect == 0) {
			// Also reached with a zero cooldown when the gate failed only on the stun test, and
			// then the shown value rounds to 0. Seconds come from dividing the cooldown by 20 and
			// rounding, for example 130 / 20 = 6.5, which Math.round turns into 7.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(
						"Your A2 is on a " + Math.round(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).UltimateCooldown2 / 20d)
								+ " second cooldown!"),
						true);
		} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).SkillSelect == 1) {
			// SkillSelect 1 reports the same UltimateCooldown2 value under the A4 label. For any
			// other SkillSelect value, no message is sent.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(
						"Your A4 is on a " + Math.round(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).UltimateCooldown2 / 20d)
								+ " second cooldown!"),
						true);
		}
	}
}
