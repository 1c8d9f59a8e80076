/*
 * Handles the /creraces subcommands that target a player. The "command" word chooses between
 * resetting that player's variables, giving them a race by numeric code and completing the
 * creraces handbook advancements; any other word goes to the help procedure. The "user" argument
 * is resolved first, so every branch, help included, stops quietly when it cannot be resolved. The
 * first three branches act on the resolved user, while the help branch receives the command's own
 * entity.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.world.inventory.MenuGUIMenu;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

/**
 * /creraces <command> <user> [number]: the reset, setrace and unlock commands that the help text
 * of CreracesHelpCommandExecutedProcedure lists; any other word goes on to that procedure.
 */
public class CreracesUserCommandExecutedProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// An anonymous object lets the checked CommandSyntaxException from selector parsing be
		// caught inline; its stack trace is printed and null is returned.
		Entity user = new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "user");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.getEntity();
		if (user == null)
			return;
		// Matching is exact and case-sensitive, so "Reset" falls through to help.
		if (StringArgumentType.getString(arguments, "command").equals("reset")) {
			// "Resets the users race and opens the RaceSelectionGUI": a fresh player's variables and
			// health, then the menu
			user.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// Writing a fresh PlayerVariables to NBT and reading it back sets every stored
				// field to its default in place; the result is then synced to the client.
				capability.readNBT(new CreracesModVariables.PlayerVariables().writeNBT());
				capability.syncPlayerVariables(user);
			});
			if (user instanceof LivingEntity _entity)
				_entity.m_21051_(Attributes.f_22276_).m_22100_(20);
			// The menu opens at the user's current coordinates.
			OpenGUIProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user, "MenuGUI", MenuGUIMenu::new);
		} else if (StringArgumentType.getString(arguments, "command").equals("setrace")) {
			// "Sets the race of the user": the Make procedure of that IsRace value
			double race = new Object() {
				// The number is optional: when it is absent the getter throws
				// IllegalArgumentException and NaN is returned, and NaN equals none of the codes,
				// so setrace without a number does nothing.
				public double getNumber() {
					try {
						return DoubleArgumentType.getDouble(arguments, "number");
					} catch (IllegalArgumentException e) {
						return Double.NaN;
					}
				}
			}.getNumber();
			// Codes are compared exactly as doubles. A typed 3.1 parses to the same double as the
			// literal, while unlisted codes such as 3 or 10 match nothing and change no race.
			if (race == 0) {
				MakeHumanProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 1) {
				MakeUndeadProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 2) {
				MakeDwarfProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 3.1) {
				MakeDragonbornProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 4) {
				MakeHarpyProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 5) {
				// 5 and 5.1 through 5.6 run different procedures, so both the whole part and the
				// fraction of a code matter.
				MakeFairyProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 5.1) {
				MakeDayFairyProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 5.2) {
				MakeNightFairyProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 5.3) {
				MakeSpringFairyProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 5.4) {
				MakeSummerFairyProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 5.5) {
				MakeAutumnFairyProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 5.6) {
				MakeWinterFairyProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 6) {
				MakeMermaidProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 7) {
				MakeElementalistProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 8) {
				MakeGolemProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 9.1) {
				MakeOreadProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 9.2) {
				MakeNaiadProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 9.3) {
				MakeDryadProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 9.4) {
				MakeAuraiProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 10.1) {
				MakeWerewolfProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 11) {
				MakeGiantProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 12.1) {
				MakeElfProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 12.2) {
				MakeVeloxProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 14.1) {
				MakePixieProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 15) {
				MakeTrollProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 16) {
				MakeOrcProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 17) {
				MakeKitsuneProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 18) {
				MakeRatkinProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == 19) {
				// The slime procedure and both custom race procedures take only the world and the
				// user, not the position.
				MakeSlimeProcedure.execute(world, user);
			} else if (race == 20) {
				MakeGoblinProcedure.execute(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
			} else if (race == -1) {
				// Negative codes select the custom races: -1 the first, -2 the second.
				MakeCR1Procedure.execute(world, user);
			} else if (race == -2) {
				MakeCR2Procedure.execute(world, user);
			}
		} else if (StringArgumentType.getString(arguments, "command").equals("unlock")) {
			// "Unlocks all CreRaces Handbook race entries": every played_ advancement, completed
			if (user instanceof ServerPlayer _player) {
				// Only server players reach this loop; other entities get nothing from unlock. It
				// walks every advancement the server has loaded.
				for (Advancement _adv : _player.f_8924_.m_129889_().m_136028_()) {
					// Keeps only advancements in the creraces namespace whose path starts with
					// "played_", such as creraces:played_elf.
					if (!_adv.m_138327_().m_135827_().equals("creraces") || !_adv.m_138327_().m_135815_().startsWith("played_"))
						continue;
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					// Completed advancements are left alone; for the others, each remaining
					// criterion is awarded, which completes the advancement.
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
			}
		} else {
			// Passes the command's own entity, not the resolved user, to the help procedure.
			CreracesHelpCommandExecutedProcedure.execute(arguments, entity);
		}
	}
}
